package app.clock;

public final class StatelessFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    SystemClock systemClock = new SystemClock();
    return systemClock;
  }

  public static final class InstanceHolder {
    private static final StatelessFactory INSTANCE = new StatelessFactory();

    public static StatelessFactory create() {
      return INSTANCE;
    }
  }
}
