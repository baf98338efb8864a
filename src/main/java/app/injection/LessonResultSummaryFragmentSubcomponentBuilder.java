/*
 * Maps a ComponentCallbacks to a fresh LessonResultSummaryFragmentSubcomponentImpl built against
 * the stored app component; unlike the builders that pass a module, it hands over only the cast
 * fragment, and a non-matching type throws ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment;

import dagger.android.AndroidInjector;

public final class LessonResultSummaryFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public LessonResultSummaryFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        return new LessonResultSummaryFragmentSubcomponentImpl(appComponentImpl, (LessonResultSummaryFragment)componentCallbacks);
    }
}
