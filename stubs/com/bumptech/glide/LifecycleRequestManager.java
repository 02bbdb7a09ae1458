// Stand-in for Glide's RequestManager with its lifecycle, used only by TaskRunner's kind 24; compile-only, no job reaches it.
package com.bumptech.glide;

public class LifecycleRequestManager {
    public Lifecycle lifecycle;

    public interface Lifecycle {
        void addListener(LifecycleRequestManager listener);
    }
}
