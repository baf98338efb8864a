/*
 * Injection factory whose get returns a new SuspendedAnimationRunnerImpl as the FragmentTracker.
 * The factory has no fields, so all callers share one instance.
 */
package animation;

import app.animation.FragmentTracker;
import app.animation.SuspendedAnimationRunnerImpl;
import dagger.internal.Factory;

public final class FragmentTrackerFactory implements Factory<FragmentTracker> {
  @Override
  public FragmentTracker get() {
    return new SuspendedAnimationRunnerImpl();
  }

  public static final class InstanceHolder {
    /**
     * Created when the holder class is first loaded.
     */
    private static final FragmentTrackerFactory INSTANCE = new FragmentTrackerFactory();

    public static FragmentTrackerFactory instance() {
      return INSTANCE;
    }
  }
}
