/*
 * Builds a new ProDetailsFragmentSubcomponentImpl on every create call. Each one pairs the stored
 * AppComponentImpl with a fresh ProDetailsModule, so no module state carries over between
 * fragments.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ProDetailsModule;
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link ProDetailsFragmentSubcomponentImpl} instances
 */
public final class ProDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ProDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;

  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a ProDetailsFragment. Any other ComponentCallbacks fails the cast with a
    // ClassCastException.
    return new ProDetailsFragmentSubcomponentImpl(appComponentImpl, new ProDetailsModule(), (ProDetailsFragment) seedInstance);
  }
}
