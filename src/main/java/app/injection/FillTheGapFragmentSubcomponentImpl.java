/*
 * Injects one FillTheGapFragment. initialize builds a small provider graph. The fragment is
 * wrapped as a provider, and the YouTube and audio player view model factories are each wrapped by
 * a module helper that also takes that fragment provider. Both wrapped providers become the last
 * two inputs of the exercise view model factory, after seven app component providers. The lesson
 * shared view model factory is built beside them. inject then fills seven fields, including two
 * view models obtained from module helpers with the stored fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment;

import app.di.FillTheGapActivityViewModelFactory;
import app.di.FillTheGapFragmentViewModelFactory;
import app.di.FillTheGapModule;
import app.di.FillTheGapViewModelFactory;
import app.di.FillTheGapViewModelFactory2;
import app.exercise.common.FillTheGapAdapterFactory;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import audio.AudioPlayerViewModel;
import audio.AudioPlayerViewModelImpl;
import audioplayer.AudioPlayerViewModelImpl_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import fillthegap.FillTheGapViewModelImpl;
import fillthegap.FillTheGapViewModel_Factory;
import youtube.YouTubePlayerViewModel;
import youtube.YouTubeViewModelImpl;
import youtube.YouTubeViewModelImpl_Factory;

public final class FillTheGapFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final FillTheGapFragmentSubcomponentImpl fillTheGapFragmentSubcomponentImpl = this;

  private final FillTheGapModule fillTheGapModule;

  private final FillTheGapFragment fragment;

  /**
   * Lets the YouTube and audio helpers take the constructor's fragment as a Provider; it yields
   * that one fragment.
   */
  private Provider<FillTheGapFragment> fragmentProvider;

  private Provider<YouTubeViewModelImpl> youTubeViewModelImplProvider;

  private Provider<YouTubePlayerViewModel> provideYouTubePlayerViewModelProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  private Provider<AudioPlayerViewModel> provideAudioPlayerViewModelProvider;

  private Provider<FillTheGapViewModelImpl> fillTheGapViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public FillTheGapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      FillTheGapModule fillTheGapModuleParam, FillTheGapFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.fillTheGapModule = fillTheGapModuleParam;
    this.fragment = fragmentParam;

    initialize(fillTheGapModuleParam, fragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FillTheGapModule fillTheGapModuleParam,
      final FillTheGapFragment fragmentParam) {
    // The fields are assigned in dependency order. Moving a line above the line that sets its
    // input would pass a still-null field into a constructor.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.youTubeViewModelImplProvider = new YouTubeViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));
    // The cast recovers the concrete factory type that FillTheGapViewModelFactory2 expects,
    // because the field is declared as the Provider interface. It matches the object assigned on
    // the line above.
    this.provideYouTubePlayerViewModelProvider = new FillTheGapViewModelFactory2(fillTheGapModuleParam, fragmentProvider, (YouTubeViewModelImpl_Factory) youTubeViewModelImplProvider);
    this.audioPlayerViewModelImplProvider = new AudioPlayerViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));
    // Same pattern as the YouTube pair: the concrete audio factory is recovered by cast and
    // wrapped with the fragment provider.
    this.provideAudioPlayerViewModelProvider = new FillTheGapFragmentViewModelFactory(fillTheGapModuleParam, fragmentProvider, (AudioPlayerViewModelImpl_Factory) audioPlayerViewModelImplProvider);
    // The last two arguments are the wrapped module providers, not the raw factories. So the
    // exercise view model receives the YouTubePlayerViewModel and AudioPlayerViewModel that the
    // module helpers produce.
    this.fillTheGapViewModelImplProvider = new FillTheGapViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getFillTheGapModelFactoryImplProvider(appComponentImpl), AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideIoContextProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl), provideYouTubePlayerViewModelProvider, provideAudioPlayerViewModelProvider);
    // The dependency list is the same as in BriviRiaFragmentSubcomponentImpl.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    injectFillTheGapFragment((FillTheGapFragment) callbacks);
  }

  /**
   * Sets the fields in sequence and returns instance, which inject ignores. audioSource is a new
   * FillTheGapAdapterFactory on every call, not a provider result.
   */
  private FillTheGapFragment injectFillTheGapFragment(FillTheGapFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Both view models use the stored fragment, not instance, which is the same fragment wrapped
    // in fragmentProvider.
    instance.viewModel = FillTheGapViewModelFactory.provideFillTheGapViewModel(fillTheGapModule, fragment, fillTheGapViewModelImplProvider);
    instance.sharedViewModel = FillTheGapActivityViewModelFactory.provideFillTheGapActivityViewModel(fillTheGapModule, fragment, lessonSharedViewModelImplProvider);
    instance.audioSource = new FillTheGapAdapterFactory();
    instance.fillTheGapContextProvider = AppComponentImpl.getProvideFillTheGapContextProvider(appComponentImpl).get();
    return instance;
  }
}
