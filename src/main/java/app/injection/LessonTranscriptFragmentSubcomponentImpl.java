/*
 * Wires one LessonTranscriptFragment. The constructor stores the app component, module and
 * fragment, then initialize builds two providers. The first is an ExpressionSessionFactory over
 * four app providers; the second is the lesson shared view model factory over eleven. inject sets
 * the Android injector, tracker and navigator from the app component. It then passes the module,
 * the stored fragment and one provider each to two static factory methods to obtain viewModel and
 * sharedViewModel.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;

import app.di.LessonTranscriptFragmentViewModelFactory;
import app.di.LessonTranscriptModule;
import app.di.LessonTranscriptViewModelFactory;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import app.expression.factory.ExpressionSessionFactory;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment;

import dagger.android.AndroidInjector;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

public final class LessonTranscriptFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final LessonTranscriptModule lessonTranscriptModule;

  private final LessonTranscriptFragment targetFragment;

  private final AppComponent appComponent;

  private final LessonTranscriptFragmentSubcomponentImpl lessonTranscriptFragmentSubcomponentImpl =
      this;

  /**
   * Declared as a raw Provider and assigned an ExpressionSessionFactory, so the compiler does not
   * check the type of what it supplies.
   */
  private Provider lessonTranscriptViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public LessonTranscriptFragmentSubcomponentImpl(AppComponent appComponent,
      LessonTranscriptModule lessonTranscriptModuleParam,
      LessonTranscriptFragment targetFragmentParam) {
    this.appComponent = appComponent;
    this.lessonTranscriptModule = lessonTranscriptModuleParam;
    this.targetFragment = targetFragmentParam;

    // Sets both provider fields that inject reads. It must stay in the constructor after the
    // fields are assigned.
    initialize(lessonTranscriptModuleParam, targetFragmentParam);
  }

  private void initialize(final LessonTranscriptModule lessonTranscriptModuleParam,
      final LessonTranscriptFragment targetFragmentParam) {
    // Four app component providers: crash reporting, user repository, expression repository and
    // date-time. The result is kept only as a provider; no session or view model is created here.
    this.lessonTranscriptViewModelImplProvider = new ExpressionSessionFactory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.provideExpressionRepositoryProvider(appComponent),
        AppComponent.provideDateTimeProvider(appComponent));

    // Uses the same eleven app component providers, in the same order, as the lesson shared view
    // model factories in the exercise injectors.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.provideLessonRepositoryProvider(appComponent),
        AppComponent.providePrimaryAudioPlayerProvider(appComponent),
        AppComponent.userSettingsRepositoryImplProvider(appComponent),
        AppComponent.appSettingsRepositoryImplProvider(appComponent),
        AppComponent.provideCorrectSolutionResourceUriProvider(appComponent),
        AppComponent.provideIncorrectSolutionResourceUriProvider(appComponent),
        AppComponent.provideLessonTimerProvider(appComponent),
        AppComponent.provideAnalyticsProvider(appComponent),
        AppComponent.provideAudioVolumeProvider(appComponent));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException unless the callbacks object is a LessonTranscriptFragment.
    LessonTranscriptFragment instance = (LessonTranscriptFragment) callbacks;
    instance.androidInjector = appComponent.androidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponent.provideEmailClientProvider(appComponent).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponent.provideNetworkErrorDialogRecorderProvider(appComponent).get();
    // viewModel is fed the ExpressionSessionFactory provider, through the
    // LessonTranscriptFragmentViewModelFactory method.
    instance.viewModel = LessonTranscriptFragmentViewModelFactory.provideLessonTranscriptFragmentViewModel(lessonTranscriptModule, targetFragment, lessonTranscriptViewModelImplProvider);
    // sharedViewModel is fed the lesson shared provider, through the
    // LessonTranscriptViewModelFactory method.
    instance.sharedViewModel = LessonTranscriptViewModelFactory.provideLessonTranscriptViewModel(lessonTranscriptModule, targetFragment, lessonSharedViewModelImplProvider);
  }
}
