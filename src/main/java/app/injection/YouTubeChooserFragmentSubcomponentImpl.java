/*
 * Fills a YouTubeChooserFragment's fields from the application-wide AppComponentImpl and a
 * per-fragment YouTubeChooserModule. initialize builds a small provider chain: the fragment is
 * wrapped as a provider, a YouTube view-model factory feeds a module-backed player view-model
 * provider, and that player provider in turn feeds the chooser view-model factory. A separate
 * factory serves the lesson-shared view model. inject casts its target, assigns the plain
 * dependencies from app providers, obtains the chooser and lesson-shared view models through
 * module provider methods, and sets a fresh adapter factory. The providers live as long as this
 * subcomponent and are reused across injections.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.YouTubeChooserModule;
import app.di.YouTubeChooserSharedViewModelProvider_ProvideLessonSharedViewModelFactory;
import app.di.YouTubeChooserViewModelProvider_ProvideYouTubeChooserViewModelFactory;
import app.di.YouTubePlayerViewModelProvider_ProvideYouTubePlayerViewModelFactory;
import app.exercise.common.FillTheGapAdapterFactory;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import youtube.YouTubePlayerViewModel;
import youtube.YouTubeViewModelImpl;
import youtube.YouTubeViewModelImpl_Factory;
import youtubechooser.YouTubeChooserViewModel;
import youtubechooser.YouTubeChooserViewModelImpl_Factory;
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class YouTubeChooserFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final YouTubeChooserModule youTubeChooserModule;

  private final AppComponentImpl appComponentImpl;

  private final YouTubeChooserFragment youTubeChooserFragment;

  private final YouTubeChooserFragmentSubcomponentImpl youTubeChooserFragmentSubcomponentImpl = this;

  /**
   * Wraps the fragment given to the constructor so that get() returns that same object. It exists
   * because the player view-model factory takes the fragment as a provider, not as a value.
   */
  private Provider<YouTubeChooserFragment> youTubeChooserFragmentProvider;

  /**
   * Holds a YouTubeViewModelImpl_Factory. The player provider line below relies on that, since it
   * casts this field back to the concrete factory type.
   */
  private Provider<YouTubeViewModelImpl> youTubeViewModelImplProvider;

  /**
   * Built from the module, the fragment provider and the YouTube factory. It is itself handed to
   * the chooser factory as a dependency rather than resolved here.
   */
  private Provider<YouTubePlayerViewModel> provideYouTubePlayerViewModelProvider;

  private Provider<YouTubeChooserViewModel> youTubeChooserViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public YouTubeChooserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      YouTubeChooserModule youTubeChooserModuleParam,
      YouTubeChooserFragment youTubeChooserFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.youTubeChooserModule = youTubeChooserModuleParam;
    this.youTubeChooserFragment = youTubeChooserFragmentParam;
    initialize(youTubeChooserModuleParam, youTubeChooserFragmentParam);

  }

  private void initialize(final YouTubeChooserModule youTubeChooserModuleParam,
      final YouTubeChooserFragment youTubeChooserFragmentParam) {
    // Must run first: the player view-model provider below reads this field, and would receive
    // null if these assignments were reordered.
    this.youTubeChooserFragmentProvider = InstanceFactory.create(youTubeChooserFragmentParam);
    // Built from just the crash-reporting and user-repository providers. It must be assigned
    // before the next line, which casts and passes it.
    this.youTubeViewModelImplProvider = new YouTubeViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));
    // The cast succeeds only because the field was assigned a YouTubeViewModelImpl_Factory one
    // line earlier; assigning any other Provider there would fail here with a ClassCastException.
    this.provideYouTubePlayerViewModelProvider = new YouTubePlayerViewModelProvider_ProvideYouTubePlayerViewModelFactory(youTubeChooserModuleParam, youTubeChooserFragmentProvider, (YouTubeViewModelImpl_Factory) youTubeViewModelImplProvider);
    // Takes the player view-model provider built just above as one of six inputs. The chooser view
    // model can therefore reach a player view model, with the rest coming from app providers such
    // as the exercise repository and IO context.
    this.youTubeChooserViewModelImplProvider = new YouTubeChooserViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideIoContextProvider(appComponentImpl), provideYouTubePlayerViewModelProvider, AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));
    // The lesson-shared factory depends only on app-level providers, eleven in all, covering
    // lesson data, audio, settings, solution sound URIs, timer, analytics and volume. It is
    // independent of the chooser chain and could be built in any position.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectYouTubeChooserFragment((YouTubeChooserFragment) injectedInstance);
  }

  private YouTubeChooserFragment injectYouTubeChooserFragment(YouTubeChooserFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The stored module and the fragment captured at construction are passed, not the injected
    // instance, along with the chooser factory provider.
    instance.viewModel = YouTubeChooserViewModelProvider_ProvideYouTubeChooserViewModelFactory.provideYouTubeChooserViewModel(youTubeChooserModule, youTubeChooserFragment, youTubeChooserViewModelImplProvider)
        ;
    // The lesson-shared view model comes from a separate provider method using the same module and
    // fragment; how it is shared is decided by that method.
    instance.sharedViewModel = YouTubeChooserSharedViewModelProvider_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(youTubeChooserModule, youTubeChooserFragment, lessonSharedViewModelImplProvider);
    // A new FillTheGapAdapterFactory is constructed on every injection, not taken from the app
    // component.
    instance.viewModelFactory = new FillTheGapAdapterFactory();
    return instance;
  }
}
