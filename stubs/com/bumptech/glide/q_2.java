// Stand-in for Glide's RequestManager (shrunk name) with its lifecycle, used only by TaskRunner's kind 24 fragment; compile-only, no job reaches it.
package com.bumptech.glide;

public class q_2 {
    public Lifecycle d;

    public interface Lifecycle {
        void g(q_2 listener);
    }
}
