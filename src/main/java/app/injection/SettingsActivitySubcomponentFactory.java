/*
 * Returns a new SettingsActivitySubcomponentImpl for each SettingsActivity given to create, tied
 * to the stored app component.
 */
package app.injection;

import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity;
import dagger.android.AndroidInjector;

public final class SettingsActivitySubcomponentFactory implements AndroidInjector.Factory<SettingsActivity> {
  private final AppComponentImpl appComponentImpl;

  public SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<SettingsActivity> create(SettingsActivity instance) {
    // The raw AndroidInjector cast yields AndroidInjector<SettingsActivity> by unchecked
    // conversion, leaving the type argument unchecked here.
    return (AndroidInjector) new SettingsActivitySubcomponentImpl(appComponentImpl, instance);
  }
}
