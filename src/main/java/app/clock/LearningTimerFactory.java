/*
 * Supplies a new LearningTimer on each get, reading each of its six providers once and handing the
 * results to the LearningTimer constructor in the same order the factory received them.
 */
package app.clock;

import eventbus.EventBus;

import kotlinx.coroutines.CoroutineScope;

import api.UserApi;

import user.UserRepository;

public final class LearningTimerFactory implements dagger.internal.Factory<LearningTimer> {
  /**
   * Field declaration order does not follow the constructor; this clock field is filled from the
   * sixth argument.
   */
  private final javax.inject.Provider<Clock> currentTimeProvider;

  private final javax.inject.Provider<CoroutineScope> coroutineScopeProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<Ticker> tickerProvider;

  private final javax.inject.Provider<UserApi> userApiProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  /**
   * Order is user API, user repository, coroutine scope, ticker, event bus, then the clock. Only
   * the clock comes as an dagger.internal.Provider.
   */
  public LearningTimerFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, dagger.internal.Provider provider6) {
    this.userApiProvider = provider;
    this.userRepositoryProvider = provider2;
    this.coroutineScopeProvider = provider3;
    this.tickerProvider = provider4;
    this.eventBusProvider = provider5;
    this.currentTimeProvider = provider6;
  }

  @Override
  public final LearningTimer get() {
    // Provider calls run left to right in argument order, so the clock is fetched last.
    LearningTimer learningTimer = new LearningTimer(this.userApiProvider.get(), this.userRepositoryProvider.get(), this.coroutineScopeProvider.get(), this.tickerProvider.get(), this.eventBusProvider.get(), this.currentTimeProvider.get());
    return learningTimer;
  }
}
