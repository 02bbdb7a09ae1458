// Stand-in for Audience Network's AdView, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.ads;

import android.content.res.Configuration;

public class AdView {
    public static void access$001(AdView adView, Configuration configuration) {
    }
}
