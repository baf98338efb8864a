/*
 * Turns a ComponentCallbacks seed into a LearnFragmentSubcomponentImpl. All injectors it creates
 * share the same AppComponentImpl.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learn.LearnFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link LearnFragmentSubcomponentImpl} instances
 */
public final class LearnFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public LearnFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a LearnFragment; any other ComponentCallbacks fails with a
    // ClassCastException.
    return new LearnFragmentSubcomponentImpl(appComponentImpl, (LearnFragment) seedInstance);
  }
}
