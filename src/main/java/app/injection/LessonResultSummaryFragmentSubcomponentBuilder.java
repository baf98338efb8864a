package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment;

import dagger.android.a_2;

public final class LessonResultSummaryFragmentSubcomponentBuilder implements a_2.a_3 {
    private final AppComponentImpl appComponentImpl;

    public LessonResultSummaryFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final a_2 a(ComponentCallbacks componentCallbacks) {
        // Each call builds a separate subcomponent. A non-LessonResultSummaryFragment argument
        // throws ClassCastException.
        return new LessonResultSummaryFragmentSubcomponentImpl(appComponentImpl, (LessonResultSummaryFragment)componentCallbacks);
    }
}
