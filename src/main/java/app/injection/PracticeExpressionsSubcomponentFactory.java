/*
 * Creates the injector for a PracticeExpressionsFragment from the app component and a new
 * PracticeExpressionsModule.
 */
package app.injection;

import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment;

import dagger.android.AndroidInjector;

import app.di.PracticeExpressionsModule;

public final class PracticeExpressionsSubcomponentFactory
    implements AndroidInjector.Factory<PracticeExpressionsFragment> {
  private final AppComponentImpl appComponentImpl;

  public PracticeExpressionsSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<PracticeExpressionsFragment> create(PracticeExpressionsFragment fragment) {
    // No cast is needed because the subcomponent directly implements
    // AndroidInjector<PracticeExpressionsFragment>.
    return new PracticeExpressionsSubcomponentImpl(appComponentImpl, new PracticeExpressionsModule(),fragment);
  }
}
