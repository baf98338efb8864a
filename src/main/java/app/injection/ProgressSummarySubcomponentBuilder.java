/*
 * For each ComponentCallbacks seed, creates a PronunciationFragmentSubcomponentImpl that shares
 * the app component. The seed must be a PronunciationFragment, or the cast in create() throws
 * ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment;

import dagger.android.AndroidInjector;
import app.di.ImageLoaderModule;
import app.di.PronunciationModule;

/**
 * Builds one PronunciationFragmentSubcomponentImpl per pronunciation exercise screen, each with fresh modules.
 */
public final class ProgressSummarySubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public ProgressSummarySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks fragment) {
        // The argument order is app component, PronunciationModule, ImageLoaderModule, then the
        // fragment, and must match the subcomponent's constructor.
        return new PronunciationFragmentSubcomponentImpl(appComponentImpl, new PronunciationModule(), new ImageLoaderModule(),
            (PronunciationFragment) fragment);
    }
}
