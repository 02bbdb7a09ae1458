// Stand-in for Glide's RequestManager with its lifecycle, used only by TaskRunner's kind 24; compile-only, no job reaches it.
package com.bumptech.glide;

public class q_2 {
    public Lifecycle d;

    public interface Lifecycle {
        void g(q_2 listener);
    }
}
