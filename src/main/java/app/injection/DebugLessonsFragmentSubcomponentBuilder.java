package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.debug.lessons.DebugLessonsFragment;

import dagger.android.a_2;

public final class DebugLessonsFragmentSubcomponentBuilder implements a_2.a_3 {
    private final AppComponentImpl appComponentImpl;

    public DebugLessonsFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final a_2 a(ComponentCallbacks componentCallbacks) {
        // Each call builds a separate subcomponent. An argument that is not a DebugLessonsFragment
        // throws ClassCastException.
        return new DebugLessonsFragmentSubcomponentImpl(appComponentImpl, (DebugLessonsFragment) componentCallbacks);
    }
}
