/*
 * Supplies a single Glide transformation that leaves every resource as it is, for places that
 * require a Transformation but need no change.
 */
package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation {
    private static final IdentityTransformation INSTANCE = new IdentityTransformation();

    public static IdentityTransformation getInstance() {
        return INSTANCE;
    }

    /**
     * Writes nothing into the digest, since an unchanged resource needs no extra cache-key data.
     */
    @Override // Transformation
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged
    @Override // Transformation
    public Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }

    private IdentityTransformation() {
    }
}
