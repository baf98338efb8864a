/*
 * Wires a LessonContentFragment with a dispatching injector, analytics tracker, fragment
 * navigator, a content view model and a shared lesson view model. initialize builds a small
 * provider graph once per injector. It wraps the fragment as a provider, builds YouTube and audio
 * player view model factories from app providers, and passes each through its module factory with
 * the module and fragment. Those two results feed the content view model factory. inject then
 * hands the content and shared factories to their modules, together with the module instance and
 * fragment fixed at construction.
 */
package app.injection;

import analytics.AnalyticsTracker;
import audio.AudioPlayerViewModel;
import audio.AudioPlayerViewModelImpl;
import audioplayer.AudioPlayerViewModelImpl_Factory;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment;
import dagger.android.AndroidInjector;
import di.AudioPlayerModule_ProvideAudioPlayerViewModelFactory;
import app.di.LessonContentModule;
import di.LessonContentViewModelModule_ProvideLessonContentViewModelFactory;
import di.LessonSharedViewModelModule_ProvideLessonSharedViewModelFactory;
import di.YouTubePlayerModule_ProvideYouTubePlayerViewModelFactory;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import lessoncontent.LessonContentViewModelImpl;
import lessoncontent.LessonContentViewModelImplFactory;
import navigation.FragmentNavigator;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import youtube.YouTubePlayerViewModel;
import youtube.YouTubeViewModelImpl;
import youtube.YouTubeViewModelImpl_Factory;

/**
 * Injector for one LessonContentFragment. It holds the providers for the content and
 * shared view models, and for the YouTube and audio player view models they depend on.
 */
public final class LessonContentFragmentSubcomponent implements AndroidInjector<LessonContentFragment> {
  private final AppComponentImpl appComponentImpl;

  private final LessonContentModule lessonContentModule;

  private final LessonContentFragment fragment;

  private final LessonContentFragmentSubcomponent lessonContentFragmentSubcomponentImpl = this;

  private Provider<LessonContentFragment> fragmentProvider;

  private Provider<YouTubeViewModelImpl> youTubeViewModelImplProvider;

  private Provider<YouTubePlayerViewModel> provideYouTubePlayerViewModelProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  private Provider<AudioPlayerViewModel> provideAudioPlayerViewModelProvider;

  private Provider<LessonContentViewModelImpl> lessonContentViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public LessonContentFragmentSubcomponent(AppComponentImpl appComponentImpl,
      LessonContentModule lessonContentModuleParam, LessonContentFragment fragmentParam) {
    // These fields must be set before initialize runs, because initialize reads
    // this.appComponentImpl for every app-component getter. Calling it first would pass null to
    // each of those getters.
    this.appComponentImpl = appComponentImpl;
    this.lessonContentModule = lessonContentModuleParam;
    this.fragment = fragmentParam;
    initialize(lessonContentModuleParam, fragmentParam);

  }

  /**
   * Reads the YouTube and audio player view model provider fields at call time. It wires correctly
   * only after initialize has assigned both; called any earlier, it would capture null for them.
   */
  private LessonContentViewModelImplFactory getLessonContentViewModelImplFactory() {
    return new LessonContentViewModelImplFactory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), provideYouTubePlayerViewModelProvider, provideAudioPlayerViewModelProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LessonContentModule lessonContentModuleParam,
      final LessonContentFragment fragmentParam) {
    // InstanceFactory wraps the fragment so every get() on fragmentProvider yields this same
    // fragment object, which both player module factories receive.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.youTubeViewModelImplProvider = new YouTubeViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));
    // Relies on youTubeViewModelImplProvider being assigned on the line above, because its value
    // is captured now. The cast succeeds because that field was just given a
    // YouTubeViewModelImpl_Factory.
    this.provideYouTubePlayerViewModelProvider = new YouTubePlayerModule_ProvideYouTubePlayerViewModelFactory(lessonContentModuleParam, fragmentProvider, (YouTubeViewModelImpl_Factory) youTubeViewModelImplProvider);
    this.audioPlayerViewModelImplProvider = new AudioPlayerViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));
    // Follows the same pattern as the YouTube pair. The audio factory above draws on the
    // crashlytics, user repository, primary audio player and vibrator wrapper providers, and it
    // must exist before this wrapper captures it.
    this.provideAudioPlayerViewModelProvider = new AudioPlayerModule_ProvideAudioPlayerViewModelFactory(lessonContentModuleParam, fragmentProvider, (AudioPlayerViewModelImpl_Factory) audioPlayerViewModelImplProvider);
    // Must come after both player module lines, since the content factory takes their providers as
    // inputs. The order YouTube, audio, content is the dependency order.
    this.lessonContentViewModelImplProvider = getLessonContentViewModelImplFactory();
    // Built independently of the player providers. This shared view model factory is a separate
    // instance from the one LessonActivitySubcomponent holds, although both take the same eleven
    // app providers.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl));

  }



  @Override
  public void inject(LessonContentFragment instance) {
    injectLessonContentFragment(instance);
  }

  private LessonContentFragment injectLessonContentFragment(LessonContentFragment instance) {
    instance.androidInjector = appComponentImpl.getDispatchingAndroidInjectorOfActivity();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Both view model lookups use the module and fragment stored at construction, not the
    // instance argument.
    instance.viewModel = LessonContentViewModelModule_ProvideLessonContentViewModelFactory.provideLessonContentViewModel(lessonContentModule, fragment, lessonContentViewModelImplProvider);
    instance.sharedViewModel = LessonSharedViewModelModule_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(lessonContentModule, fragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}
