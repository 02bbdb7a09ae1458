// Stand-in for Glide's InputStreamRewinder, used only by AdHolder's type 3; compile-only, no job reaches it.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import stream.ImageStream;

public class RewindableImageStream {
    public Object bufferedStream;

    public RewindableImageStream(ImageStream stream, ArrayPool pool) {
    }
}
