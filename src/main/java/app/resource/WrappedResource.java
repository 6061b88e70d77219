/*
 * Wraps a non-null object as a Glide Resource whose resource class is the object's own runtime
 * class.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class WrappedResource implements Resource {
    protected final Object value;

    public WrappedResource(Object obj) {
        // Preconditions.checkNotNull throws on null, so get never returns null.
        this.value = Preconditions.checkNotNull(obj);
    }

    @Override // Resource
    public final int getSize() {
        // Every wrapped value counts as size 1 regardless of its actual memory use.
        return 1;
    }

    @Override // Resource
    public Class getResourceClass() {
        return this.value.getClass();
    }

    @Override // Resource
    public final Object get() {
        return this.value;
    }

    @Override // Resource
    public void recycle() {
    }

}
