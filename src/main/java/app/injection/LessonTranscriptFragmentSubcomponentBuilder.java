/*
 * Gives each LessonTranscriptFragment its own LessonTranscriptFragmentSubcomponentImpl, built from
 * the stored app component and a newly created LessonTranscriptModule.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.LessonTranscriptModule;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment;

import dagger.android.AndroidInjector;

public final class LessonTranscriptFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponent appComponentImpl;

    public LessonTranscriptFragmentSubcomponentBuilder(AppComponent appComponent) {
        appComponentImpl = appComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Each call makes a new module and injector. The cast throws ClassCastException if the
        // callbacks object is not a LessonTranscriptFragment.
        return new LessonTranscriptFragmentSubcomponentImpl(appComponentImpl, new LessonTranscriptModule(), (LessonTranscriptFragment)componentCallbacks);
    }
}
