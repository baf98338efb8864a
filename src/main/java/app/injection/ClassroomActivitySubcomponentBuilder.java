/*
 * Creates a new ClassroomActivitySubcomponentImpl for each activity handed to create, and every
 * subcomponent it creates shares the one app component passed in at construction.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.parent.ClassroomActivity;

import dagger.android.AndroidInjector;

public final class ClassroomActivitySubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public ClassroomActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // The cast throws ClassCastException for any other ComponentCallbacks. No module is built
        // because this subcomponent's constructor takes none.
        return new ClassroomActivitySubcomponentImpl(appComponentImpl, (ClassroomActivity) componentCallbacks);
    }
}
