/*
 * Creates a LessonContentFragmentSubcomponent for each fragment passed to create. Every call
 * supplies a new LessonContentModule, so no module instance is shared between the injectors of
 * different fragments.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment;
import dagger.android.AndroidInjector;
import app.di.LessonContentModule;

public final class LessonContentFragmentSubcomponentFactory implements AndroidInjector.Factory<LessonContentFragment> {
  private final AppComponentImpl appComponentImpl;

  public LessonContentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<LessonContentFragment> create(LessonContentFragment instance) {
    return new LessonContentFragmentSubcomponent(appComponentImpl, new LessonContentModule(), instance);
  }
}
