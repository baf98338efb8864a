package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.parent.ClassroomActivity;

import dagger.android.a_2;

/**
 * Builds the subcomponent for a ClassroomActivity.
 */
public final class ClassroomActivitySubcomponentBuilder implements a_2.a_3 {
    private final AppComponentImpl appComponentImpl;

    public ClassroomActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public a_2 a(ComponentCallbacks componentCallbacks) {
        // No module is created; the subcomponent takes only the app component and the cast
        // activity.
        return new ClassroomActivitySubcomponentImpl(appComponentImpl, (ClassroomActivity) componentCallbacks);
    }
}
