/*
 * Creates the injector for an UpdateVersionFragment from the app component and a new
 * UpdateVersionModule.
 */
package app.injection;

import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment;

import dagger.android.AndroidInjector;

import app.di.UpdateVersionModule;

public final class UpdateVersionSubcomponentFactory
        implements AndroidInjector.Factory<UpdateVersionFragment> {
  private final AppComponentImpl appComponentImpl;

  public UpdateVersionSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<UpdateVersionFragment> create(UpdateVersionFragment fragment) {
    // Returns the subcomponent without a cast, since it implements
    // AndroidInjector<UpdateVersionFragment> directly; each call makes a new module.
    return new UpdateVersionSubcomponentImpl(appComponentImpl, new UpdateVersionModule(), fragment);
  }
}
