/*
 * Injection factory that returns a new ActivityTracker on each get. The factory holds no state, so
 * one shared factory instance is enough.
 */
package animation;

import app.animation.ActivityTracker;
import dagger.internal.Factory;

public final class ActivityTrackerFactory implements Factory<ActivityTracker> {
  @Override
  public ActivityTracker get() {
    return new ActivityTracker();
  }

  /**
   * Holds the single factory, created when the holder class is first used.
   */
  public static final class InstanceHolder {
    private static final ActivityTrackerFactory INSTANCE = new ActivityTrackerFactory();

    public static ActivityTrackerFactory instance() {
      return INSTANCE;
    }
  }
}
