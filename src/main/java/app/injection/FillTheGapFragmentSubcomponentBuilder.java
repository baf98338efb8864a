/*
 * Turns a FillTheGapFragment passed as ComponentCallbacks into its injector, creating a new
 * FillTheGapModule for each call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment;

import app.di.FillTheGapModule;
import dagger.android.AndroidInjector;

public final class FillTheGapFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public FillTheGapFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other ComponentCallbacks throws ClassCastException, so this factory must only be
    // registered for FillTheGapFragment.
    FillTheGapFragment fragment = (FillTheGapFragment) callbacks;
    return new FillTheGapFragmentSubcomponentImpl(appComponentImpl, new FillTheGapModule(), fragment);
  }
}
