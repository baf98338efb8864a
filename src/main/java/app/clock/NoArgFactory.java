package app.clock;

public final class NoArgFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    TimerState timerState = new TimerState();
    return timerState;
  }

  public static final class InstanceHolder {
    private static final NoArgFactory INSTANCE = new NoArgFactory();

    public static NoArgFactory create() {
      return INSTANCE;
    }
  }
}
