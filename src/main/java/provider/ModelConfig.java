package provider;

/**
 * Configuration a Model is built with.
 */
public class ModelConfig {
}
