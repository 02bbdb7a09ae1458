// Stand-in for Glide's Transformation, used only by the image/transform fragment; compile-only, no job reaches it.
package transform;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

import dispatch.Dispatchable;

public interface Transform {
    void updateDigest(MessageDigest messageDigest);

    Dispatchable apply(g_2 context, Dispatchable input, int width, int height);
}
