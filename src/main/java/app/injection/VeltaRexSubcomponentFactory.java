/*
 * Creates the injector for a VeltaRexActivity from the app component and the activity alone, with
 * no module.
 */
package app.injection;

import com.belriria.student.feature.full_screen_blocker.VeltaRexActivity;

import dagger.android.AndroidInjector;

public final class VeltaRexSubcomponentFactory
        implements AndroidInjector.Factory<VeltaRexActivity> {
  private final AppComponentImpl appComponentImpl;

  public VeltaRexSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<VeltaRexActivity> create(VeltaRexActivity activity) {
    // No cast is needed because the subcomponent implements AndroidInjector<VeltaRexActivity>
    // directly.
    return new VeltaRexSubcomponentImpl(appComponentImpl, activity);
  }
}
