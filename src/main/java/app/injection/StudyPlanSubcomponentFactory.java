/*
 * Returns a new StudyPlanFragmentSubcomponentImpl with a fresh StudyPlanModule for each
 * StudyPlanFragment given to create. SwitchingProviderF builds this factory for id 3.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.StudyPlanModule;

import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment;

import dagger.android.AndroidInjector;

public final class StudyPlanSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public StudyPlanSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other callbacks type throws ClassCastException.
    StudyPlanFragment studyPlanFragment = (StudyPlanFragment) callbacks;
    return new StudyPlanFragmentSubcomponentImpl(appComponentImpl, new StudyPlanModule(),
        studyPlanFragment);
  }
}
