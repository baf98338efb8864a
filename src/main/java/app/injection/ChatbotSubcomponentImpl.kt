/*
 * Builds the dependencies for one ChatbotFragment and fills its fields. Construction runs
 * initialize, which uses app-level providers from AppComponentImpl to create three factory
 * providers: a user input view model, a chatbot view model that takes the user input provider as
 * one of its inputs, and a lesson shared view model. inject later casts its argument to
 * ChatbotFragment and assigns each field from those providers, the modules and AppComponentImpl.
 * All of this relies on initialize having finished before inject runs, which the init block
 * ensures.
 */
package app.injection

import analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import app.animation.ActivityTracker
import app.chatbot.ChatbotPresenterFactory
import app.di.ChatbotAssistantViewModelFactory
import app.di.ChatbotModule
import app.di.ChatbotSharedViewModelFactory
import app.di.ChatbotViewModelFactory
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import validation.DefaultInputValidator_Factory
import keyboard.KeyboardManager
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import dagger.android.AndroidInjector
import datetime.DateTimeProvider
import feature.userinput.TextInputViewModelContract
import feature.userinput.UserInputViewModel
import feature.userinput.UserInputViewModelImpl_Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import navigation.FragmentNavigator
import permission.PermissionRequester
import scroll.StickyChatbotAvatarScrollListener

/**
 * One instance serves one fragment: arg0 is fixed at construction, and the module-built view
 * models and request manager are created from it rather than from whatever inject receives.
 */
class ChatbotSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val chatbotModule: ChatbotModule,
    private val imageLoaderModule: ImageLoaderModule,
    private val arg0: ChatbotFragment
) : AndroidInjector<ComponentCallbacks> {
    private val chatbotFragmentSubcomponentImpl: app.injection.ChatbotSubcomponentImpl = this
    /**
     * Wraps arg0 in a provider so ChatbotAssistantViewModelFactory can take the fragment the same
     * way it takes its other dependencies.
     */
    private lateinit var arg0Provider: Provider<ChatbotFragment>
    /**
     * Declared with the interface type but assigned a UserInputViewModelImpl_Factory; the cast in
     * initialize depends on that.
     */
    private lateinit var userInputViewModelImplProvider: Provider<UserInputViewModel>
    private lateinit var provideUserInputViewModelProvider: Provider<TextInputViewModelContract>
    private lateinit var chatbotViewModelImplProvider: Provider<ChatbotViewModelImpl>
    private lateinit var lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl>

    /**
     * Runs inside the constructor, so every lateinit provider is set before any caller can reach
     * inject; reading one earlier would throw UninitializedPropertyAccessException.
     */
    init {
        initialize(arg0)
    }

    /**
     * Accepts only a ChatbotFragment: any other ComponentCallbacks fails the cast with
     * ClassCastException before a field is touched. The instance returned by injectChatbotFragment
     * is discarded.
     */
    override fun inject(ComponentCallbacks: ComponentCallbacks) {
        injectChatbotFragment(ComponentCallbacks as ChatbotFragment)
    }

    private fun initialize(arg0: ChatbotFragment) {
        // Must come first, because the user input provider built below captures arg0Provider.
        arg0Provider = InstanceFactory.create(arg0)
        val provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl)
        val provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl)
        val provideSpecialCharacterProviderManagerProvider =
            AppComponentImpl.getProvideSpecialCharacterProviderManagerProvider(appComponentImpl)
        val speechRecognizerAdapterImplProvider =
            AppComponentImpl.getSpeechRecognizerAdapterImplProvider(appComponentImpl)
        // Obtained from DefaultInputValidator_Factory.InstanceHolder rather than from
        // AppComponentImpl, and passed as the last argument of UserInputViewModelImpl_Factory.
        val chatbotAssistantConfig = DefaultInputValidator_Factory.InstanceHolder.instance()
        userInputViewModelImplProvider = UserInputViewModelImpl_Factory(
            provideCrashlyticsProvider,
            provideUserRepositoryProvider,
            provideSpecialCharacterProviderManagerProvider,
            speechRecognizerAdapterImplProvider,
            chatbotAssistantConfig
        )
        // The cast cannot fail here because userInputViewModelImplProvider was assigned a
        // UserInputViewModelImpl_Factory just above; if that assignment changes type, this line
        // throws ClassCastException.
        provideUserInputViewModelProvider = ChatbotAssistantViewModelFactory(
            chatbotModule,
            arg0Provider,
            userInputViewModelImplProvider as UserInputViewModelImpl_Factory
        )
        // The app-level getters are called again for the chatbot factory instead of reusing the
        // locals above, and a third time for the lesson factory, so each factory keeps its own
        // references.
        val provideCrashlyticsProvider2 = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl)
        val provideUserRepositoryProvider2 = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl)
        val provideChatbotMessageSenderFactoryProvider =
            AppComponentImpl.getProvideChatbotMessageSenderFactoryProvider(appComponentImpl)
        val provideUniqueIdProvider = AppComponentImpl.getProvideUniqueIdProvider(appComponentImpl)
        // A local copy that shadows the field; it must stay after the
        // ChatbotAssistantViewModelFactory assignment, or the read throws
        // UninitializedPropertyAccessException.
        val provideUserInputViewModelProvider = this.provideUserInputViewModelProvider
        val provideRequestPermissionStrategyProvider =
            AppComponentImpl.getProvideRequestPermissionStrategyProvider(appComponentImpl)
        val provideDateTimeProvider = AppComponentImpl.getProvideDateTimeProvider(appComponentImpl)
        val providePrimaryAudioPlayerProvider =
            AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl)
        val textToSpeechAdapterImplProvider =
            AppComponentImpl.getTextToSpeechAdapterImplProvider(appComponentImpl)
        val provideChatbotReachedGoalAudioResourceUriProvider =
            AppComponentImpl.getProvideChatbotReachedGoalAudioResourceUriProvider(appComponentImpl)
        val provideTextToSpeechFactoryProvider =
            AppComponentImpl.getProvideTextToSpeechFactoryProvider(appComponentImpl)
        val translationServiceFactoryProvider =
            AppComponentImpl.getTranslationServiceFactoryProvider(appComponentImpl)
        val userSettingsRepositoryImplProvider =
            AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl)
        val appSettingsRepositoryImplProvider =
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl)
        val provideLessonTimerProvider = AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl)
        val provideResourcesProvider = AppComponentImpl.getProvideResourcesProvider(appComponentImpl)
        val provideVibratorWrapperProvider = AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl)
        // Seventeen providers in positional order that must match the factory's constructor; the
        // fifth is the user input provider built with arg0Provider, which ties the chatbot view
        // model to this fragment's user input view model.
        chatbotViewModelImplProvider = ChatbotPresenterFactory(
            provideCrashlyticsProvider2,
            provideUserRepositoryProvider2,
            provideChatbotMessageSenderFactoryProvider,
            provideUniqueIdProvider,
            provideUserInputViewModelProvider,
            provideRequestPermissionStrategyProvider,
            provideDateTimeProvider,
            providePrimaryAudioPlayerProvider,
            textToSpeechAdapterImplProvider,
            provideChatbotReachedGoalAudioResourceUriProvider,
            provideTextToSpeechFactoryProvider,
            translationServiceFactoryProvider,
            userSettingsRepositoryImplProvider,
            appSettingsRepositoryImplProvider,
            provideLessonTimerProvider,
            provideResourcesProvider,
            provideVibratorWrapperProvider
        )
        val provideCrashlyticsProvider3 = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl)
        val provideUserRepositoryProvider3 = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl)
        val provideLessonRepositoryProvider = AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl)
        val providePrimaryAudioPlayerProvider2 =
            AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl)
        val userSettingsRepositoryImplProvider2 =
            AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl)
        val appSettingsRepositoryImplProvider2 =
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl)
        val provideCorrectSolutionResourceUriProvider =
            AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl)
        val provideIncorrectSolutionResourceUriProvider =
            AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl)
        val provideLessonTimerProvider2 = AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl)
        val provideAnalyticsProvider = AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl)
        val provideAudioVolumeProvider = AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl)
        // Same eleven providers in the same order as the lesson factory in the other
        // subcomponents; only the chatbot factory receives the user input provider.
        lessonSharedViewModelImplProvider = LessonSharedViewModelImpl_Factory(
            provideCrashlyticsProvider3,
            provideUserRepositoryProvider3,
            provideLessonRepositoryProvider,
            providePrimaryAudioPlayerProvider2,
            userSettingsRepositoryImplProvider2,
            appSettingsRepositoryImplProvider2,
            provideCorrectSolutionResourceUriProvider,
            provideIncorrectSolutionResourceUriProvider,
            provideLessonTimerProvider2,
            provideAnalyticsProvider,
            provideAudioVolumeProvider
        )
    }

    /**
     * Assigns fields in order and returns the same instance. Each call runs get() on the app
     * providers again, so injecting twice repeats every lookup.
     */
    private fun injectChatbotFragment(arg0Instance: ChatbotFragment): ChatbotFragment {
        arg0Instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject()
        // Each get() result is cast to the field's type; a provider that returns another type
        // throws ClassCastException here, and the fields after it stay unset.
        arg0Instance.analyticsTracker =
            AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
        arg0Instance.fragmentNavigator =
            AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl)
                .get() as FragmentNavigator
        // Uses arg0, the fragment given at construction, not arg0Instance; the two are the same
        // object only when inject receives that fragment.
        arg0Instance.viewModel = ChatbotViewModelFactory.provideChatbotViewModel(
            chatbotModule, arg0, chatbotViewModelImplProvider
        )
        arg0Instance.sharedViewModel = ChatbotSharedViewModelFactory.provideChatbotSharedViewModel(
            chatbotModule, arg0, lessonSharedViewModelImplProvider
        )
        // The module binds the fragment itself for the image loader.
        Preconditions.checkNotNullFromProvides(arg0)
        arg0Instance.requestManager =
            GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, arg0)
        // The audioPlayer field receives the permission strategy provider's value cast to
        // PermissionRequester; initialize passes the same getter to the chatbot factory.
        arg0Instance.audioPlayer =
            AppComponentImpl.getProvideRequestPermissionStrategyProvider(appComponentImpl)
                .get() as PermissionRequester
        arg0Instance.animationRunner =
            AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get() as ActivityTracker
        arg0Instance.avatarLoader =
            AppComponentImpl.getProvideKeyboardManagerProvider(appComponentImpl).get() as KeyboardManager
        arg0Instance.dateTimeProvider =
            AppComponentImpl.getProvideDateTimeProvider(appComponentImpl).get() as DateTimeProvider
        // Created directly, with no provider, so each injection installs a new listener.
        arg0Instance.stickyChatbotAvatarScrollListener = StickyChatbotAvatarScrollListener()
        return arg0Instance
    }
}
