/*
 * Creates a fresh DebugActivitySubcomponent for every DebugActivity handed to create. All of them
 * share the one app component stored at construction.
 */
package app.injection;

import com.belriria.student.feature.debug.DebugActivity;
import dagger.android.AndroidInjector;

public final class DebugActivitySubcomponentFactory implements AndroidInjector.Factory<DebugActivity> {
  private final AppComponentImpl appComponentImpl;

  public DebugActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<DebugActivity> create(DebugActivity instance) {
    return new DebugActivitySubcomponent(appComponentImpl, instance);
  }
}
