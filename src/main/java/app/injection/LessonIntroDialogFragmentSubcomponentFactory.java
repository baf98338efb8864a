/*
 * Builds a LessonIntroDialogFragmentSubcomponent for each dialog fragment passed to create, with a
 * fresh LessonIntroModule per call and the app component stored at construction.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.LessonIntroDialogFragment;
import dagger.android.AndroidInjector;
import app.di.LessonIntroModule;

public final class LessonIntroDialogFragmentSubcomponentFactory implements AndroidInjector.Factory<LessonIntroDialogFragment> {
  private final AppComponentImpl appComponentImpl;

  public LessonIntroDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<LessonIntroDialogFragment> create(LessonIntroDialogFragment instance) {
    return new LessonIntroDialogFragmentSubcomponent(appComponentImpl, new LessonIntroModule(), instance);
  }
}
