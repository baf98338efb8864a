/*
 * Gives each SingleChoiceFragment its own SingleChoiceFragmentSubcomponentImpl, built from the
 * stored app component and a freshly created SingleChoiceModule.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment;

import dagger.android.AndroidInjector;
import app.di.SingleChoiceModule;

public final class SingleChoiceFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponent appComponentImpl;

    public SingleChoiceFragmentSubcomponentBuilder(AppComponent appComponent) {
        appComponentImpl = appComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Each call makes a new module and injector. The cast throws ClassCastException if the
        // callbacks object is not a SingleChoiceFragment.
        return new SingleChoiceFragmentSubcomponentImpl(appComponentImpl, new SingleChoiceModule(), (SingleChoiceFragment)componentCallbacks);
    }
}
