/*
 * Wires one DragAndDropFragment through a chain of providers built in a fixed order. The fragment
 * is wrapped as a provider and combined with the module and an audio player view model factory
 * into an audio player view model provider. That provider is in turn a dependency of the exercise
 * view model factory. inject sets the Android injector, tracker and navigator from the app
 * component. It then sets the exercise view model and the lesson shared view model through static
 * factory methods that take the module, the stored fragment and a provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment;
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropViewModelImpl;

import di.DragAndDropAudioPlayerViewModelProvider;
import app.di.DragAndDropModule;
import di.DragAndDropSharedViewModelFactory;
import di.DragAndDropViewModelFactory;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;

import analytics.AnalyticsTracker;
import audio.AudioPlayerViewModel;
import audio.AudioPlayerViewModelImpl;
import audioplayer.AudioPlayerViewModelImpl_Factory;
import dagger.android.AndroidInjector;
import draganddrop.DragAndDropViewModelImpl_Factory;
import draganddrop.ExerciseStopwatch_Factory;
import navigation.FragmentNavigator;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DragAndDropFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final DragAndDropModule dragAndDropModule;

  private final DragAndDropFragment targetFragment;

  private final AppComponent appComponent;

  private final DragAndDropFragmentSubcomponentImpl dragAndDropFragmentSubcomponentImpl = this;

  /**
   * Holds the fragment as a provider so it can be handed to the audio player view model provider,
   * which takes providers as inputs.
   */
  private Provider<DragAndDropFragment> targetFragmentProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  /**
   * Sits between the audio player view model factory and the exercise view model factory. It must
   * be assigned before the exercise factory is built.
   */
  private Provider<AudioPlayerViewModel> provideAudioPlayerViewModelProvider;

  private Provider<DragAndDropViewModelImpl> dragAndDropViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public DragAndDropFragmentSubcomponentImpl(AppComponent appComponent,
      DragAndDropModule dragAndDropModuleParam, DragAndDropFragment targetFragmentParam) {
    this.appComponent = appComponent;
    this.dragAndDropModule = dragAndDropModuleParam;
    this.targetFragment = targetFragmentParam;

    // All five provider fields are set only inside this call, so inject relies on it having run.
    initialize(dragAndDropModuleParam, targetFragmentParam);
  }

  private void initialize(final DragAndDropModule dragAndDropModuleParam,
      final DragAndDropFragment targetFragmentParam) {
    // Must come first: the audio player view model provider below reads targetFragmentProvider,
    // which would still be null if this line moved later.
    this.targetFragmentProvider = InstanceFactory.create(targetFragmentParam);
    // Four app component providers: crash reporting, user repository, primary audio player and
    // vibrator wrapper.
    this.audioPlayerViewModelImplProvider = new AudioPlayerViewModelImpl_Factory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.providePrimaryAudioPlayerProvider(appComponent),
        AppComponent.provideVibratorWrapperProvider(appComponent));

    // The cast succeeds because the field was just assigned an AudioPlayerViewModelImpl_Factory on
    // the line above. Assigning it any other Provider would make this cast throw.
    this.provideAudioPlayerViewModelProvider = new DragAndDropAudioPlayerViewModelProvider(dragAndDropModuleParam, targetFragmentProvider,
        (AudioPlayerViewModelImpl_Factory) audioPlayerViewModelImplProvider);

    // Takes eight inputs. The audio player view model provider built above is the only one not
    // taken straight from the app component, and the stopwatch comes from its factory's shared
    // holder instance.
    this.dragAndDropViewModelImplProvider = new DragAndDropViewModelImpl_Factory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.provideExerciseRepositoryProvider(appComponent),
        ExerciseStopwatch_Factory.InstanceHolder.instance(),
        AppComponent.provideIoContextProvider(appComponent),
        provideAudioPlayerViewModelProvider,
        AppComponent.appSettingsRepositoryImplProvider(appComponent),
        AppComponent.provideVibratorWrapperProvider(appComponent));

    // Builds the lesson shared view model factory from eleven app component providers, covering
    // lesson data, audio, settings, solution resource URIs, the timer and analytics.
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
    // Throws ClassCastException unless the callbacks object is a DragAndDropFragment.
    DragAndDropFragment instance = (DragAndDropFragment) callbacks;
    instance.androidInjector = appComponent.androidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponent.provideEmailClientProvider(appComponent).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponent.provideNetworkErrorDialogRecorderProvider(appComponent).get();
    // Passes the stored module and fragment with the exercise provider, whose own chain already
    // includes the audio player view model provider.
    instance.viewModel = DragAndDropViewModelFactory.provideDragAndDropViewModel(dragAndDropModule, targetFragment, dragAndDropViewModelImplProvider);
    // The shared view model receives the lesson shared provider, not the exercise one.
    instance.sharedViewModel = DragAndDropSharedViewModelFactory.provideDragAndDropSharedViewModel(dragAndDropModule, targetFragment, lessonSharedViewModelImplProvider);
  }
}
