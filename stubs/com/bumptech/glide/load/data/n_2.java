// Stand-in for Glide's InputStreamRewinder, used only by AdHolder's type 3; compile-only, no job reaches it.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import stream.ImageStream;

public class n_2 {
    public Object b;

    public n_2(ImageStream stream, ArrayPool pool) {
    }
}
