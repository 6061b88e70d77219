package core;

/**
 * A dependency handed to a Model by its factory.
 */
public class Dependency {
}
