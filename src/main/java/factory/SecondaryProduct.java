/*
 * A second empty Product implementation, with no fields or methods.
 */
package factory;

public class SecondaryProduct implements Product {
}
