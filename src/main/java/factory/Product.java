package factory;

/**
 * What the module's provide methods return.
 */
public interface Product {
}
