// Stand-in for Glide's GlideContext (shrunk name), used only by the image/transform fragment; compile-only, no job reaches it.
package com.bumptech.glide;

public class g_2 {
}
