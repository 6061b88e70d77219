package app.model;

/**
 * What a CommonModelHolder delegates to.
 */
public interface ModelHost {
}
