// Stand-in for the Facebook SDK's AppEventsLogger anonymous-id lookup, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.appevents;

import android.content.Context;

public final class j_2 {
    public static String a(Context context) {
        return null;
    }
}
