/*
 * Hands out a new PrimaryProduct from ProviderModule on each get call, checked for null. The
 * factory itself is one shared instance.
 */
package factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryFactory implements Factory<Product> {
    public static PrimaryFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Product providePrimary() {
        return Preconditions.checkNotNull(ProviderModule.providePrimary(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Product get() {
        return providePrimary();
    }

    /**
     * This class is loaded on the first getInstance call, so INSTANCE is built lazily and only
     * once.
     */
    private abstract static class InstanceHolder {
        private static final PrimaryFactory INSTANCE = new PrimaryFactory();
    }
}
