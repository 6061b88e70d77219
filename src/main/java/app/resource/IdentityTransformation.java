package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import t.k_2;
import v.c_2;

/**
 * Shared no-op transformation; it adds nothing to the digest, so applying it never changes a cache
 * key.
 */
public final class IdentityTransformation implements k_2 {
    private static final k_2 INSTANCE = new IdentityTransformation();

    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) INSTANCE;
    }

    @Override // t.k_2
    public void a(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged
    @Override // t.k_2
    public c_2 b(Context context, c_2 resource, int width, int height) {
        // Width and height are ignored and no new resource is made, so the caller keeps ownership
        // of the one passed in.
        return resource;
    }

    private IdentityTransformation() {
    }
}
