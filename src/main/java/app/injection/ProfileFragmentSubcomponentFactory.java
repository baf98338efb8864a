/*
 * Turns a ComponentCallbacks seed into a ProfileFragmentSubcomponentImpl. Each injector it makes
 * shares the one AppComponentImpl held here.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.profile.ProfileFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link ProfileFragmentSubcomponentImpl} instances
 */
public final class ProfileFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a ProfileFragment; any other ComponentCallbacks fails with a
    // ClassCastException.
    return new ProfileFragmentSubcomponentImpl(appComponentImpl, (ProfileFragment) seedInstance);
  }
}
