/*
 * An empty Product implementation, with no state or behaviour.
 */
package factory;

public class PrimaryProduct implements Product {
}
