package image.transform;

import com.bumptech.glide.g_2;

import dispatch.Dispatchable;

import java.security.MessageDigest;

import transform.Transform;

/**
 * Returns its input unchanged and holds no state, so one shared instance is enough.
 */
public final class IdentityTransformation implements Transform {
    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Stateless, so nothing is added to the digest.
    }

    @Override
    public final Dispatchable apply(g_2 context, Dispatchable input, int width, int height) {
        // Width and height are ignored.
        return input;
    }
}
