/*
 * Each provide method builds and returns a new product on every call.
 */
package factory;

public abstract class ProviderModule {
    static Product providePrimary() {
        return new PrimaryProduct();
    }

    static Product provideSecondary() {
        return new SecondaryProduct();
    }
}
