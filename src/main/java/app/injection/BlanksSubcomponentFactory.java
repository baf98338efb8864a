/*
 * Builds the per-fragment injector for a BlanksFragment from the shared app component and a new
 * BlanksModule.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment;

import dagger.android.AndroidInjector;

import app.di.BlanksModule;

public final class BlanksSubcomponentFactory implements AndroidInjector.Factory<BlanksFragment> {
  private final AppComponentImpl appComponentImpl;

  public BlanksSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<BlanksFragment> create(BlanksFragment fragment) {
    // Each call makes its own module and injector, so two fragments share only the app component.
    return new BlanksSubcomponentImpl(appComponentImpl, new BlanksModule(), fragment);
  }
}
