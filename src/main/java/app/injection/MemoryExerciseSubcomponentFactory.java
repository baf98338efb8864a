package app.injection;

import android.content.ComponentCallbacks;

import app.di.ImageLoaderModule;
import app.di.MemoryExerciseModule;

import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment;

import dagger.android.a_2;

/**
 * Creates a MemoryExerciseFragmentSubcomponentImpl with fresh MemoryExerciseModule and
 * ImageLoaderModule instances on every call.
 */
public final class MemoryExerciseSubcomponentFactory implements a_2.a_3 {
  private final AppComponentImpl appComponentImpl;

  public MemoryExerciseSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final a_2 a(ComponentCallbacks callbacks) {
    // Throws ClassCastException if the callbacks are not a MemoryExerciseFragment.
    MemoryExerciseFragment memoryExerciseFragment = (MemoryExerciseFragment) callbacks;
    return new MemoryExerciseFragmentSubcomponentImpl(appComponentImpl, new MemoryExerciseModule(),
        new ImageLoaderModule(), memoryExerciseFragment);
  }
}
