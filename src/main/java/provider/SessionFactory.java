/*
 * Supplies Session instances: each get() reads a context, a string and an integer from its
 * providers and passes them to newSession, which constructs a new Session.
 */
package provider;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<Session> {
  private final Provider<Context> contextProvider;

  private final Provider<String> s1Provider;

  private final Provider<Integer> s2Provider;

  public SessionFactory(Provider<Context> contextProvider, Provider<String> s1Provider,
      Provider<Integer> s2Provider) {
    this.contextProvider = contextProvider;
    this.s1Provider = s1Provider;
    this.s2Provider = s2Provider;
  }

  @Override
  public Session get() {
    return newSession(contextProvider.get(), s1Provider.get(), s2Provider.get());
  }

  public static SessionFactory create(Provider<Context> contextProvider, Provider<String> s1Provider,
      Provider<Integer> s2Provider) {
    return new SessionFactory(contextProvider, s1Provider, s2Provider);
  }

  /**
   * s2 is an int, so get() unboxes the provider's Integer; a null from s2Provider throws
   * NullPointerException there.
   */
  public static Session newSession(Context context, String s1, int s2) {
    return new Session(context, s1, s2);
  }
}
