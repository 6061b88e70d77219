package app.resource;

import n0.k_2;
import v.c_2;

/**
 * Base for resources that wrap one fixed value; it always reports a size of 1 and frees nothing on
 * recycle.
 */
public abstract class WrappedResource implements c_2 {
    protected final Object value;

    public WrappedResource(Object obj) {
        this.value = k_2.d(obj);
    }

    @Override // v.c_2
    public final int a() {
        return 1;
    }

    @Override // v.c_2
    public Class c() {
        // The class is taken from the wrapped value, so it reflects the runtime type rather than a
        // declared one.
        return this.value.getClass();
    }

    @Override // v.c_2
    public final Object get() {
        return this.value;
    }

    @Override // v.c_2
    public void recycle() {
    }

}
