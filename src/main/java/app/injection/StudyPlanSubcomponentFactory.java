package app.injection;

import android.content.ComponentCallbacks;

import app.di.StudyPlanModule;

import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment;

import dagger.android.a_2;

/**
 * Returns a StudyPlanFragmentSubcomponentImpl with a fresh StudyPlanModule for each fragment.
 */
public final class StudyPlanSubcomponentFactory implements a_2.a_3 {
  private final AppComponentImpl appComponentImpl;

  public StudyPlanSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final a_2 a(ComponentCallbacks callbacks) {
    // Any other callbacks type fails here with ClassCastException.
    StudyPlanFragment studyPlanFragment = (StudyPlanFragment) callbacks;
    return new StudyPlanFragmentSubcomponentImpl(appComponentImpl, new StudyPlanModule(),
        studyPlanFragment);
  }
}
