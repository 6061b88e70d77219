package provider;

import core.Dependency;
import dagger.Lazy;

/**
 * A model built from two dependencies, its config and session, and a lazily resolved fifth
 * dependency.
 */
public class Model {
  private final Dependency first;

  private final Dependency second;

  private final ModelConfig config;

  private final Session session;

  /**
   * Nothing is resolved here; the value is only produced when get() is called on it.
   */
  private final Lazy lazyDependency;

  /**
   * All five arguments are stored as given, with no null checks.
   */
  public Model(Dependency first, Dependency second, ModelConfig config, Session session,
      Lazy lazyDependency) {
    this.first = first;
    this.second = second;
    this.config = config;
    this.session = session;
    this.lazyDependency = lazyDependency;
  }
}
