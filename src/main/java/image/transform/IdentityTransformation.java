/*
 * Glide transformation that returns its input resource unchanged, shared through one static
 * instance.
 */
package image.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Stateless, so nothing is added to the digest.
    }

    @Override
    public final Resource transform(Context context, Resource input, int width, int height) {
        // Width and height are ignored, and the given resource is handed back as it is.
        return input;
    }
}
