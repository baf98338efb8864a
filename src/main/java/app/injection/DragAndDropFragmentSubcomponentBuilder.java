/*
 * Gives each DragAndDropFragment its own DragAndDropFragmentSubcomponentImpl, built from the
 * stored app component and a new DragAndDropModule.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment;

import dagger.android.AndroidInjector;
import app.di.DragAndDropModule;

public final class DragAndDropFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponent appComponentImpl;

    public DragAndDropFragmentSubcomponentBuilder(AppComponent appComponent) {
        appComponentImpl = appComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Each call makes a new module and injector. The cast throws ClassCastException if the
        // callbacks object is not a DragAndDropFragment.
        return new DragAndDropFragmentSubcomponentImpl(appComponentImpl, new DragAndDropModule(), (DragAndDropFragment)componentCallbacks);
    }
}
