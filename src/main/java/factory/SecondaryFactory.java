/*
 * Hands out a new SecondaryProduct from ProviderModule on each get call, checked for null. The
 * factory itself is one shared instance.
 */
package factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryFactory implements Factory<Product> {
    public static SecondaryFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Product provideSecondary() {
        return Preconditions.checkNotNull(ProviderModule.provideSecondary(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Product get() {
        return provideSecondary();
    }

    /**
     * This class is loaded on the first getInstance call, so INSTANCE is built lazily and only
     * once.
     */
    private abstract static class InstanceHolder {
        private static final SecondaryFactory INSTANCE = new SecondaryFactory();
    }
}
