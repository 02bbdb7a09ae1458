// Stand-in for Audience Network's MediaView, used only by TaskRunner's kind 26; compile-only, no job reaches it.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public ConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
    }

    public void attachAdComponentViewApi(Object api) {
    }

    public interface MediaViewApi {
        void initialize(ConstructorParams params, MediaView view);
    }

    public interface ConstructorParams {
        Context getContext();
    }
}
