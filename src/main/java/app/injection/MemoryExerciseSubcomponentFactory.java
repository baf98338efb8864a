/*
 * Builds the injector for a MemoryExerciseFragment. The create method casts the callbacks and
 * returns a MemoryExerciseFragmentSubcomponentImpl with a new MemoryExerciseModule and a new
 * ImageLoaderModule, so every fragment gets its own module instances.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ImageLoaderModule;
import app.di.MemoryExerciseModule;

import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment;

import dagger.android.AndroidInjector;

public final class MemoryExerciseSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public MemoryExerciseSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // A callbacks object of any other type fails with ClassCastException here.
    MemoryExerciseFragment memoryExerciseFragment = (MemoryExerciseFragment) callbacks;
    return new MemoryExerciseFragmentSubcomponentImpl(appComponentImpl, new MemoryExerciseModule(),
        new ImageLoaderModule(), memoryExerciseFragment);
  }
}
