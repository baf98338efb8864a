/*
 * Creates one DebugLessonsFragmentSubcomponentImpl per call, tied to the stored app component and
 * to the given callbacks cast to DebugLessonsFragment; any other type throws ClassCastException
 * before anything is built.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.debug.lessons.DebugLessonsFragment;

import dagger.android.AndroidInjector;

public final class DebugLessonsFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public DebugLessonsFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        return new DebugLessonsFragmentSubcomponentImpl(appComponentImpl, (DebugLessonsFragment) componentCallbacks);
    }
}
