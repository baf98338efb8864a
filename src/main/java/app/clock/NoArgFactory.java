/*
 * Hands out a new TimerState as the Ticker on every get with no inputs, while InstanceHolder keeps
 * one shared factory.
 */
package app.clock;

public final class NoArgFactory implements dagger.internal.Factory<Ticker> {
  @Override
  public final Ticker get() {
    TimerState timerState = new TimerState();
    return timerState;
  }

  public static final class InstanceHolder {
    private static final NoArgFactory INSTANCE = new NoArgFactory();

    public static NoArgFactory instance() {
      return INSTANCE;
    }
  }
}
