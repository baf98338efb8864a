/*
 * Creates a PracticeLessonsFragmentSubcomponentImpl for each PracticeLessonsFragment, each with
 * its own new PracticeExpressionsModule and the shared app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment;

import app.di.PracticeExpressionsModule;

import dagger.android.AndroidInjector;

public final class PracticeLessonsFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public PracticeLessonsFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Same module type as the PracticeFragment builder, but a separate instance on every call.
        PracticeExpressionsModule module_ = new PracticeExpressionsModule();
        // The argument order is app component, module, fragment. The cast throws
        // ClassCastException for other types.
        return new PracticeLessonsFragmentSubcomponentImpl(appComponentImpl, module_, (PracticeLessonsFragment) componentCallbacks);
    }
}
