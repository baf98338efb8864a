package app.clock;

import eventbus.EventBus;

import ud.F_2;

import userapi.UserApi;

import userdata.UserRepository;

public final class LearningTimerFactory implements Fb.b_2 {
  private final Kb.a_2<Clock> currentTimeProvider;

  private final Kb.a_2<F_2> coroutineScopeProvider;

  private final Kb.a_2<EventBus> eventBusProvider;

  private final Kb.a_2<Ticker> tickerProvider;

  private final Kb.a_2<UserApi> userApiProvider;

  private final Kb.a_2<UserRepository> userRepositoryProvider;

  /**
   * Order is user API, user repository, coroutine scope, ticker, event bus, then the clock. Only
   * the clock comes as an Fb.e_2.
   */
  public LearningTimerFactory(Kb.a_2 provider, Kb.a_2 provider2, Kb.a_2 provider3, Kb.a_2 provider4, Kb.a_2 provider5, Fb.e_2 provider6) {
    this.userApiProvider = provider;
    this.userRepositoryProvider = provider2;
    this.coroutineScopeProvider = provider3;
    this.tickerProvider = provider4;
    this.eventBusProvider = provider5;
    this.currentTimeProvider = provider6;
  }

  @Override
  public final Object get() {
    LearningTimer learningTimer = new LearningTimer(this.userApiProvider.get(), this.userRepositoryProvider.get(), this.coroutineScopeProvider.get(), this.tickerProvider.get(), this.eventBusProvider.get(), this.currentTimeProvider.get());
    return learningTimer;
  }
}
