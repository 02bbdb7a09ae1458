// Stand-in for Audience Network's AdViewParentApi, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
