/*
 * Creates a PracticeFragmentSubcomponentImpl for each PracticeFragment. Every call gets a new
 * PracticeExpressionsModule, the same module type the practice lessons builder uses.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.practice.PracticeFragment;

import app.di.PracticeExpressionsModule;

import dagger.android.AndroidInjector;

public final class PracticeFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public PracticeFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // A new module per create call, so two fragments never share one module object.
        PracticeExpressionsModule module_ = new PracticeExpressionsModule();
        // The cast throws ClassCastException if the callbacks object is not a PracticeFragment.
        return new PracticeFragmentSubcomponentImpl(appComponentImpl, module_, (PracticeFragment) componentCallbacks);
    }
}
