/*
 * Supplies Model instances for dependency injection. get() reads the current value from each of
 * the first four providers on every call and wraps the fifth in a caching Lazy, then builds the
 * Model through newInstance.
 */
package provider;

import core.Dependency;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelFactory implements Factory<Model> {
  private final Provider<Dependency> a1Provider;

  private final Provider<Dependency> a2Provider;

  private final Provider<ModelConfig> a3Provider;

  private final Provider<Session> a4Provider;

  private final Provider<?> a5Provider;

  /**
   * a1Provider and a2Provider have the same type, so swapping them would still compile; their
   * order here decides which argument position each one fills.
   */
  public ModelFactory(Provider<Dependency> a1Provider, Provider<Dependency> a2Provider,
      Provider<ModelConfig> a3Provider, Provider<Session> a4Provider, Provider<?> a5Provider) {
    this.a1Provider = a1Provider;
    this.a2Provider = a2Provider;
    this.a3Provider = a3Provider;
    this.a4Provider = a4Provider;
    this.a5Provider = a5Provider;
  }

  @Override
  public Model get() {
    // the last dependency is handed over lazily, resolved on first use
    return newInstance(a1Provider.get(), a2Provider.get(), a3Provider.get(), a4Provider.get(), DoubleCheck.lazy(a5Provider));
  }

  public static ModelFactory create(Provider<Dependency> a1Provider,
      Provider<Dependency> a2Provider, Provider<ModelConfig> a3Provider, Provider<Session> a4Provider,
      Provider<?> a5Provider) {
    return new ModelFactory(a1Provider, a2Provider, a3Provider, a4Provider, a5Provider);
  }

  /**
   * a3 and a4 are declared as Object and cast, so a value of the wrong type fails with
   * ClassCastException when the Model is built, not at compile time.
   */
  public static Model newInstance(Dependency a1, Dependency a2, Object a3, Object a4,
      Lazy a5) {
    return new Model(a1, a2, (ModelConfig) a3, (Session) a4, a5);
  }
}
