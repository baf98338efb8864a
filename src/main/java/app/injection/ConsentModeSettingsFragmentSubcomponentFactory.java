/*
 * Turns a ComponentCallbacks seed into a ConsentModeSettingsFragmentSubcomponentImpl. Every
 * injector built here shares the single AppComponentImpl passed to the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link ConsentModeSettingsFragmentSubcomponentImpl} instances
 */
public final class ConsentModeSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ConsentModeSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a ConsentModeSettingsFragment; any other ComponentCallbacks fails this cast
    // with a ClassCastException.
    return new ConsentModeSettingsFragmentSubcomponentImpl(appComponentImpl, (ConsentModeSettingsFragment) seedInstance);
  }
}
