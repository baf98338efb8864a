/*
 * Builds the injector for a LessonActivity seed from the shared AppComponentImpl. Unlike the other
 * factories here, it constructs a LessonActivitySubcomponent rather than a ...SubcomponentImpl
 * class.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity;
import dagger.android.AndroidInjector;

/**
 * Creates {@link LessonActivitySubcomponent} instances
 */
public final class LessonActivitySubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public LessonActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The raw AndroidInjector cast lets the result be returned as
    // AndroidInjector<ComponentCallbacks>; a seed that is not a LessonActivity fails with
    // ClassCastException.
    return (AndroidInjector) new LessonActivitySubcomponent(appComponentImpl, (LessonActivity) seedInstance);
  }
}
