/*
 * Dagger factory that builds a new StoreErrorViewModel on each get() call from one logger and one
 * user repository, pulled from the stored providers in that order. Nothing is cached here, so each
 * call asks both providers again.
 */
package app.session.factory;

import crashlytics.CrashlyticsLogger;

import user.UserRepository;

public final class SessionFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  public SessionFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public final Object get() {
    CrashlyticsLogger crashlytics = crashlyticsProvider.get();
    UserRepository userRepository = userRepositoryProvider.get();
    return new StoreErrorViewModel(crashlytics, userRepository);
  }
}
