package app.session.factory;

import crashlytics.CrashlyticsLogger;

import app.user.UserRepository;

/**
 * Provider that builds a new StoreErrorViewModel on every get() call.
 */
public final class SessionFactory implements Fb.b_2 {
  private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;

  private final Kb.a_2<UserRepository> userRepositoryProvider;

  public SessionFactory(Fb.e_2 crashlyticsProvider, Fb.e_2 userRepositoryProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Both dependencies are fetched again from their providers on each call.
    CrashlyticsLogger crashlytics = crashlyticsProvider.get();
    UserRepository userRepository = userRepositoryProvider.get();
    return new StoreErrorViewModel(crashlytics, userRepository);
  }
}
