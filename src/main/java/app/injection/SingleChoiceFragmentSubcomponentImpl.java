/*
 * Wires one SingleChoiceFragment through a provider chain built in a fixed order. The fragment is
 * wrapped as a provider and joined with the module and an audio player view model factory into an
 * audio player view model provider. That provider then becomes an input of the single-choice view
 * model factory. inject sets the Android injector, tracker and navigator from the app component.
 * It then sets the screen view model and the lesson shared view model through static factory
 * methods given the module, the stored fragment and a provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment;

import di.SingleChoiceAudioPlayerViewModelProvider;
import app.di.SingleChoiceModule;
import di.SingleChoiceSharedViewModelFactory;
import app.di.SingleChoiceViewModelFactory;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import app.singlechoice.SingleChoiceViewModelImpl;
import singlechoice.SingleChoiceViewModelImpl_Factory;

import analytics.AnalyticsTracker;
import audio.AudioPlayerViewModel;
import audio.AudioPlayerViewModelImpl;
import audioplayer.AudioPlayerViewModelImpl_Factory;
import dagger.android.AndroidInjector;
import navigation.FragmentNavigator;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SingleChoiceFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final SingleChoiceModule singleChoiceModule;

  private final SingleChoiceFragment targetFragment;

  private final AppComponent appComponent;

  private final SingleChoiceFragmentSubcomponentImpl singleChoiceFragmentSubcomponentImpl = this;

  /**
   * Wraps the fragment so it can be passed where a provider is expected, namely to the audio
   * player view model provider.
   */
  private Provider<SingleChoiceFragment> targetFragmentProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  /**
   * Must be assigned before the single-choice view model factory is built, since that factory
   * takes this provider as an input.
   */
  private Provider<AudioPlayerViewModel> provideAudioPlayerViewModelProvider;

  private Provider<SingleChoiceViewModelImpl> singleChoiceViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public SingleChoiceFragmentSubcomponentImpl(AppComponent appComponent,
      SingleChoiceModule singleChoiceModuleParam, SingleChoiceFragment targetFragmentParam) {
    this.appComponent = appComponent;
    this.singleChoiceModule = singleChoiceModuleParam;
    this.targetFragment = targetFragmentParam;

    // All five provider fields are set only inside this call, and inject reads two of them.
    initialize(singleChoiceModuleParam, targetFragmentParam);
  }

  private void initialize(final SingleChoiceModule singleChoiceModuleParam,
      final SingleChoiceFragment targetFragmentParam) {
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

    // The cast holds because audioPlayerViewModelImplProvider was assigned an
    // AudioPlayerViewModelImpl_Factory just above. A different Provider there would make this
    // throw ClassCastException.
    this.provideAudioPlayerViewModelProvider = new SingleChoiceAudioPlayerViewModelProvider(singleChoiceModuleParam, targetFragmentProvider,
        (AudioPlayerViewModelImpl_Factory) audioPlayerViewModelImplProvider);

    // Seven inputs. The audio player view model provider built above is the only one not taken
    // directly from the app component; unlike drag and drop, no stopwatch is passed.
    this.singleChoiceViewModelImplProvider = new SingleChoiceViewModelImpl_Factory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.provideExerciseRepositoryProvider(appComponent),
        AppComponent.provideIoContextProvider(appComponent),
        provideAudioPlayerViewModelProvider,
        AppComponent.appSettingsRepositoryImplProvider(appComponent),
        AppComponent.provideVibratorWrapperProvider(appComponent));

    // Builds the lesson shared view model factory from eleven app component providers, matching
    // the drag-and-drop injector's list.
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
    // Throws ClassCastException unless the callbacks object is a SingleChoiceFragment.
    SingleChoiceFragment instance = (SingleChoiceFragment) callbacks;
    instance.androidInjector = appComponent.androidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponent.provideEmailClientProvider(appComponent).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponent.provideNetworkErrorDialogRecorderProvider(appComponent).get();
    // Passes the stored module and fragment with the single-choice provider, whose chain already
    // includes the audio player view model provider.
    instance.viewModel = SingleChoiceViewModelFactory.provideSingleChoiceViewModel(singleChoiceModule, targetFragment, singleChoiceViewModelImplProvider);
    // The shared view model receives the lesson shared provider rather than the screen one.
    instance.sharedViewModel = SingleChoiceSharedViewModelFactory.provideSingleChoiceSharedViewModel(singleChoiceModule, targetFragment, lessonSharedViewModelImplProvider);
  }
}
