/*
 * Fills the injectable fields of one BlanksFragment. The constructor stores the app component,
 * module and fragment, then initialize wires a chain of providers. The fragment, audio-player and
 * user-input providers feed the blanks view-model provider, and a separate provider is set up for
 * the lesson-shared view model. inject then reads app-wide services from the app component and has
 * module helpers produce the blanks and lesson-shared view models for the stored fragment.
 */
package app.injection;

import analytics.AnalyticsTracker;

import audio.AudioPlayerViewModel;
import audio.AudioPlayerViewModelImpl;
import audioplayer.AudioPlayerViewModelImpl_Factory;

import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksViewModelImpl;
import blanks.BlanksViewModelImpl_Factory;

import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment;

import dagger.android.AndroidInjector;

import di.BlanksLessonSharedViewModelProvider_ProvideLessonSharedViewModelFactory;
import app.di.BlanksModule;
import di.BlanksUserInputViewModelProvider_ProvideUserInputViewModelFactory;
import di.BlanksViewModelFactoryProvider_ProvideBlanksViewViewModelFactory;
import app.di.BlanksViewModelProvider;
import com.belriria.student.feature.gap.ChatbotManagerFactory;

import fillthegap.FillTheGapContextProvider;

import keyboard.KeyboardManager;

import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;

import navigation.FragmentNavigator;

import feature.userinput.UserInputViewModel;
import feature.userinput.UserInputViewModelImpl_Factory;
import feature.userinput.TextInputViewModelContract;

import validation.DefaultInputValidator_Factory;

public final class BlanksSubcomponentImpl implements AndroidInjector<BlanksFragment> {
  private final AppComponentImpl appComponentImpl;

  private final BlanksSubcomponentImpl blanksFragmentSubcomponentImpl = this;

  /**
   * Handed, together with the stored fragment, to both view-model helpers in inject.
   */
  private final BlanksModule blanksModule;

  /**
   * The fragment given at creation. The view-model helpers in inject receive this object, not the
   * instance passed to inject.
   */
  private final BlanksFragment fragment;

  /**
   * Holds the creation-time fragment as a provider, so it can be passed wherever a provider is
   * expected.
   */
  private dagger.internal.Provider<BlanksFragment> blanksFragmentProvider;

  private dagger.internal.Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  private dagger.internal.Provider<AudioPlayerViewModel> provideAudioPlayerViewModelProvider;

  private dagger.internal.Provider<UserInputViewModel> userInputViewModelImplProvider;

  private dagger.internal.Provider<TextInputViewModelContract> provideUserInputViewModelProvider;

  /**
   * Depends on the audio and user-input providers above, so it only works once those fields are
   * set.
   */
  private dagger.internal.Provider<BlanksViewModelImpl> blanksViewModelImplProvider;

  private dagger.internal.Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public BlanksSubcomponentImpl(AppComponentImpl appComponentImpl, BlanksModule blanksModuleParam,
      BlanksFragment blanksFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.blanksModule = blanksModuleParam;
    this.fragment = blanksFragmentParam;

    // Runs after the fields are assigned because initialize reads appComponentImpl through the
    // static getters.
    initialize(blanksModuleParam, blanksFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final BlanksModule blanksModuleParam,
      final BlanksFragment blanksFragmentParam) {
    // Wraps the already-known fragment as a provider so the audio and user-input helpers below can
    // take it like any other dependency.
    this.blanksFragmentProvider = dagger.internal.InstanceFactory.create(blanksFragmentParam);
    // Must be assigned before the next statement, which casts this field back to its concrete
    // factory type; a null here would be handed on to the audio helper.
    this.audioPlayerViewModelImplProvider = new AudioPlayerViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));
    // Combines the module, the fragment provider and the audio factory into the
    // AudioPlayerViewModel provider that the blanks view model later receives.
    this.provideAudioPlayerViewModelProvider = new BlanksViewModelProvider(blanksModuleParam, blanksFragmentProvider, (AudioPlayerViewModelImpl_Factory) audioPlayerViewModelImplProvider);
    // Follows the same pattern as the audio pair. The validator factory comes from a static holder
    // rather than from the app component.
    this.userInputViewModelImplProvider = new UserInputViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSpecialCharacterProviderManagerProvider(appComponentImpl), AppComponentImpl.getSpeechRecognizerAdapterImplProvider(appComponentImpl), DefaultInputValidator_Factory.InstanceHolder.instance());
    // The cast succeeds only because the previous statement stored a
    // UserInputViewModelImpl_Factory in this field.
    this.provideUserInputViewModelProvider = new BlanksUserInputViewModelProvider_ProvideUserInputViewModelFactory(blanksModuleParam, blanksFragmentProvider, (UserInputViewModelImpl_Factory) userInputViewModelImplProvider);
    // Takes both providers built above as its last two arguments, so it has to stay after them.
    // ChatbotManagerFactory::new serves as a provider, and each get on it constructs a new
    // ChatbotManagerFactory.
    this.blanksViewModelImplProvider = new BlanksViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), ChatbotManagerFactory::new, AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideIoContextProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl), provideAudioPlayerViewModelProvider, provideUserInputViewModelProvider);
    // Independent of the chain above; every dependency comes from the app component, in the same
    // order the flash-cards injector uses.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public void inject(BlanksFragment instance) {
    // Delegates and discards the returned instance; the fields are set on the object passed in.
    injectBlanksFragment(instance);
  }

  /**
   * The service fields are read from app-component providers on every call, so injecting the same
   * fragment twice fetches them again and overwrites the earlier values.
   */
  private BlanksFragment injectBlanksFragment(BlanksFragment instance) {
    instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The helper gets the creation-time fragment and the blanks provider, so the view model is
    // tied to that fragment even if a different instance is being injected.
    instance.viewModel = BlanksViewModelFactoryProvider_ProvideBlanksViewViewModelFactory.provideBlanksViewModel(blanksModule, fragment, blanksViewModelImplProvider);
    // Built the same way as the blanks view model, from the lesson-shared provider set up in
    // initialize.
    instance.sharedViewModel = BlanksLessonSharedViewModelProvider_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(blanksModule, fragment, lessonSharedViewModelImplProvider);
    instance.keyboardManager = (KeyboardManager) AppComponentImpl.getProvideKeyboardManagerProvider(appComponentImpl).get();
    instance.fillTheGapContextProvider = (FillTheGapContextProvider) AppComponentImpl.getProvideFillTheGapContextProvider(appComponentImpl).get();
    return instance;
  }
}
