// Stand-in for Audience Network's DynamicLoaderFactory, used only by TaskRunner's kind 26; compile-only, no job reaches it.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    public static DynamicLoader makeLoader(Context context) {
        // This always gives null, whereas the SDK hands back a working loader.
        return null;
    }

    public interface DynamicLoader {
        MediaView.MediaViewApi createMediaViewApi();
    }
}
