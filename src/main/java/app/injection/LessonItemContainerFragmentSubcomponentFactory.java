/*
 * Returns a LessonItemContainerSubcomponentImpl for each fragment given to create. Each one is
 * built with the stored app component and a new LessonItemContainerModule per call, so modules are
 * never shared across fragments.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;
import dagger.android.AndroidInjector;
import app.di.LessonItemContainerModule;

public final class LessonItemContainerFragmentSubcomponentFactory implements AndroidInjector.Factory<LessonItemContainerFragment> {
  private final AppComponentImpl appComponentImpl;

  public LessonItemContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<LessonItemContainerFragment> create(LessonItemContainerFragment instance) {
    // The raw AndroidInjector cast turns the result into
    // AndroidInjector<LessonItemContainerFragment> through an unchecked conversion, so its type
    // argument is not checked here.
    return (AndroidInjector) new LessonItemContainerSubcomponentImpl(appComponentImpl, new LessonItemContainerModule(), instance);
  }
}
