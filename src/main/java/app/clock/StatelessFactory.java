package app.clock;

/**
 * Returns a new SystemClock as the Clock on every get and needs no inputs, so InstanceHolder
 * exposes one shared factory.
 */
public final class StatelessFactory implements dagger.internal.Factory<Clock> {
  @Override
  public final Clock get() {
    SystemClock systemClock = new SystemClock();
    return systemClock;
  }

  public static final class InstanceHolder {
    private static final StatelessFactory INSTANCE = new StatelessFactory();

    public static StatelessFactory instance() {
      return INSTANCE;
    }
  }
}
