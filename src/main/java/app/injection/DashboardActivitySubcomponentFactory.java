/*
 * Builds a new DashboardActivitySubcomponent for each activity passed to create. Each one is bound
 * to the app component given at construction, so every injector draws on the same app-wide
 * providers.
 */
package app.injection;

import com.belriria.student.feature.dashboard.DashboardActivity;
import dagger.android.AndroidInjector;

public final class DashboardActivitySubcomponentFactory implements AndroidInjector.Factory<DashboardActivity> {
  private final AppComponentImpl appComponentImpl;

  public DashboardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<DashboardActivity> create(DashboardActivity instance) {
    return new DashboardActivitySubcomponent(appComponentImpl, instance);
  }
}
