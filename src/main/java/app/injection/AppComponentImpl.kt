@file:Suppress("UNCHECKED_CAST")

package app.injection

import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentCallbacks
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Vibrator
import android.speech.SpeechRecognizer
import android.view.inputmethod.InputMethodManager

import androidx.core.app.NotificationManagerCompat
import androidx.credentials.GetCredentialRequest
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.WorkManager

import com.appsflyer.AppsFlyerLib
import com.belriria.student.R
import com.google.common.collect.ImmutableMap
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment
import com.belriria.student.feature.billing.info.InfoFragment
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment
import com.belriria.student.feature.billing.pro_welcome.ProWelcomeFragment
import com.belriria.student.feature.billing.sales.SalesFragment
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.billing.store_error.StoreErrorFragment
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionFragment
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.BriviRiaFragment
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.LessonIntroDialogFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment
import com.belriria.student.feature.debug.DebugActivity
import com.belriria.student.feature.debug.home.DebugHomeFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.full_screen_blocker.VeltaRexActivity
import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment
import com.belriria.student.feature.in_app_message.InAppMessageFragment
import com.belriria.student.feature.institutional_user.InstitutionalUserActivity
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import com.belriria.student.feature.web_view.WebViewActivity
import com.belriria.student.persistence.BelririaDatabase
import com.belriria.student.push.PushNotificationService
import com.belriria.student.worker.device_register.DeviceRegisterWorker
import com.belriria.student.worker.device_register.DeviceRegisterWorkerFactory
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorkerFactory

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SetFactory

import app.di.AiChatbotApiFactory
import app.di.AndroidIdFactory
import app.di.ApiBaseUrlProvider
import app.di.ApiServiceProvider
import app.di.AppForegroundProvider
import app.di.AppModule
import app.di.AppVersionProvider
import app.di.ApplicationScopeProvider
import app.di.AppsFlyerFactory
import app.di.AudioManagerFactory
import app.di.BuildTimestampProvider
import app.di.CipherProvider
import app.di.ClassroomApiFactory
import app.di.ClassroomApiKeyProvider
import app.di.ClassroomHeadersInterceptorProvider
import app.di.ClassroomPpLinkProvider
import app.di.ClassroomTocLinkProvider
import app.di.ClassroomUrlProvider
import app.di.ClientBuilderProvider
import app.di.ClientIdProvider
import app.di.ClipboardManagerProvider
import app.di.ContentApiProvider
import app.di.CredentialOptionAuthorizedProvider
import app.di.CredentialOptionNewSignInProvider
import app.di.CredentialRequestAuthorizedProvider
import app.di.CredentialRequestNewSignInProvider
import app.di.CryptoModule
import app.di.CurrentLanguageCodeFactory
import app.di.DefaultLocaleFactory
import app.di.DatabaseModule
import app.di.DatabaseProvider
import app.di.DeeplinkProcessorFactory
import app.di.DeviceApiProvider
import app.di.DeviceModelFactory
import app.di.DktRedirectUriProvider
import app.di.ExerciseApiProvider
import app.di.ExoPlayerProvider
import app.di.ExpressionApiProvider
import app.di.FacebookAnalyticsFactory
import app.di.FirebaseAnalyticsFactory
import app.di.FirebaseCrashlyticsProvider
import app.di.FlavorProvider
import app.di.GoogleApiKeyProvider
import app.di.GoogleServicesOkHttpClientProvider
import app.di.GoogleTranslationApiProvider
import app.di.GsonProvider
import app.di.GsonRetrofitFactory
import app.di.HeadersInterceptorProvider
import app.di.IdentityProviderUrlProvider
import app.di.IncorrectSolutionResourceUriProvider
import app.di.InputMethodManagerProvider
import app.di.IvParameterSpecFactory
import app.di.KeyMaterialProvider
import app.di.LessonApiProvider
import app.di.LifecycleScopeProvider
import app.di.LocalIpAddressProvider
import app.di.LocaleCodeFactory
import app.di.LogLevelProvider
import app.di.LoggingInterceptorProvider
import app.di.MediaRecorderFilePathProvider
import app.di.MediaRecorderProvider
import app.di.NativeSpeechAvailableProvider
import app.di.NativeSpeechRecognizerProvider
import app.di.NetworkModule
import app.di.NetworkTypeProvider
import app.di.NotificationApiProvider
import app.di.OkHttpClientProvider
import app.di.OkHttpClientWithoutApiErrorProvider
import app.di.OpenAiApiProvider
import app.di.OpenAiHeadersInterceptorProvider
import app.di.OpenAiOkHttpClientProvider
import app.di.OpenAiTranslationApiProvider
import app.di.OpenAiUrlProvider
import app.di.OsVersionProvider
import app.di.PackageNameProvider
import app.di.PowerSaveModeProvider
import app.di.PpUrlProvider
import app.di.PreferencesDataStoreProvider
import app.di.ProtoDataStoreProvider
import app.di.PublicAdministrationPpUrlProvider
import app.di.PublicAdministrationTermsUrlProvider
import app.di.RawResourceUriFactory
import app.di.RawResourceUriProvider
import app.di.RecordedAudioFileProvider
import app.di.ResourceStringFactory
import app.di.NotificationManagerCompatProvider
import app.di.ResourcesProvider
import app.di.RetrofitBuilderFactory
import app.di.RetrofitClientFactory2
import app.di.RetrofitServiceProvider
import app.di.SaltProvider
import app.di.ScopeProvider
import app.di.SdkVersionProvider
import app.di.SecondaryServiceFactory
import app.di.SecretKeySpecFactory
import app.di.SharedPreferencesProvider
import app.di.SocialAuthenticatorFactory
import app.di.SpeechApiKeyProvider
import app.di.SubscriptionApiProvider
import app.di.SurveyUrlProvider
import app.di.TextToSpeechUrlProvider
import app.di.TranslateUrlProvider
import app.di.TtsPackageProvider
import app.di.TtsServiceNameProvider
import app.di.TypeConvertersProvider
import app.di.UserApiProvider
import app.di.UserDaoProvider
import app.di.UserSettingsApiProvider
import app.di.VibratorFactory
import app.di.WorkManagerFactory

import analytics.Analytics
import analytics.AnalyticsImpl
import analytics.AnalyticsImplFactory
import analytics.NetworkErrorDialogRecorder
import analytics.NetworkErrorDialogRecorderImpl
import analytics.NetworkErrorDialogRecorderImplFactory
import app.animation.ActivityTracker
import animation.ActivityTrackerFactory
import app.animation.FragmentTracker
import animation.FragmentTrackerFactory
import api.AiChatbotApi
import api.ClassroomApi
import api.ContentApi
import api.DeviceApi
import api.ExerciseApi
import api.ExpressionApi
import api.LessonApi
import api.NotificationApi
import api.OpenAiApi
import api.ProductApi
import api.StandardChatbotApi
import api.SubscriptionApi
import api.TextToSpeechApi
import api.UserApi
import api.UserSettingsApi
import app.settings.flows.AppSettingsRepository
import appsettings.AppSettingsRepositoryImplFactory
import appstart.AppStartLogger
import appstart.AppStartLoggerImpl
import appstart.AppStartLoggerImplFactory
import audio.AudioPlayer
import audio.AudioPlayerImpl
import audio.AudioPlayerImplFactory
import audio.AudioVolumeProvider
import audio.AudioVolumeProviderImpl
import audio.AudioVolumeProviderImplFactory
import audio.SlowAudioPlaybackStrategyImpl
import audio.SlowAudioPlaybackStrategyImplFactory
import billingclient.PlayStoreBillingClientFactory
import chatbotrepository.AiChatbotRepository
import chatbotrepository.AiChatbotRepositoryFactory
import chatbotrepository.StandardChatbotRepositoryImpl
import chatbotrepository.StandardChatbotRepositoryImplFactory
import app.chatbot.reply.ChatbotReplier
import app.chatbot.reply.ChatbotReplierRouter
import chatbotsender.ChatbotReplierRouterFactory
import classroom.ClassroomRepository
import classroom.ClassroomRepositoryImpl
import classroom.ClassroomRepositoryImplFactory
import clipboard.ClipboardManagerWrapper
import clipboard.ClipboardManagerWrapperImpl
import clipboard.ClipboardManagerWrapperImplFactory
import content.ContentRepository
import content.ContentRepositoryImpl
import content.ContentRepositoryImplFactory
import converters.TypeConverters
import crashlytics.CrashlyticsImpl
import crashlytics.CrashlyticsImplFactory
import crashlytics.CrashlyticsLogger
import app.persistence.user.UserDao
import datetime.DateTimeProvider
import datetime.DateTimeProviderFactory
import deeplinkhandler.DeeplinkHandler
import deeplinkparser.ClassroomJoinParser
import deeplinkparser.ClassroomJoinParserImpl
import deeplinkparser.DefaultParser
import deeplinkparser.DktRedirectParser
import deeplinkparser.DktRedirectParserImpl
import deeplinkparser.NeptunLoginParser
import deeplinkparser.NeptunLoginParserImpl
import deeplinkparser.ParserStrategy
import deeplinkparser.PlayStoreSubscriptionsRedirectParser
import deeplinkparser.PromotionCodeParser
import deeplinkparser.PromotionCodeParserImpl
import deeplinkparser.PublicAdministrationLoginParser
import deeplinkparser.PublicAdministrationLoginParserImpl
import deeplinkparser.ShopRedirectParser
import deeplinkprocessor.ActivityDelegate
import destination.DestinationResolver
import destination.DestinationResolverImpl
import destination.DestinationResolverImplFactory
import device.DeviceRepository
import device.DeviceRepositoryImpl
import device.DeviceRepositoryImplFactory
import devicework.DeviceRegisterWorkScheduler
import engagement.UserEngagementControllerImpl
import engagement.UserEngagementControllerImplFactory
import eventbus.EventBus
import eventbus.EventBusFactory
import exercise.ExerciseRepository
import exercise.ExerciseRepositoryImpl
import exercise.ExerciseRepositoryImplFactory
import exercisefragment.Component
import exercisefragment.ComponentFactory
import expression.ExpressionRepository
import expression.ExpressionRepositoryImpl
import expression.ExpressionRepositoryImplFactory
import expressionitem.ExpressionItemFragmentFactory
import expressionitem.ExpressionItemFragmentFactoryInstance
import fillthegap.FillTheGapContextFactory
import fillthegap.FillTheGapContextProvider
import fillthegap.FillTheGapModelFactoryImpl
import fillthegap.FillTheGapModelFactoryImplFactory
import fillthegap.FillTheGapSolvingFieldTextBuilder
import fillthegap.FillTheGapSolvingFieldTextBuilderImpl
import fillthegap.FillTheGapSolvingFieldTextBuilderImplFactory
import flavor.Flavor
import inappreview.InAppReviewAdapter
import inappreview.InAppReviewAdapterFactory
import keyboard.KeyboardManager
import keyboard.KeyboardManagerImpl
import keyboard.KeyboardManagerImplFactory
import languagecorrection.LanguageCorrectionRepository
import languagecorrection.LanguageCorrectionRepositoryImpl
import languagecorrection.LanguageCorrectionRepositoryImplFactory
import lesson.LessonRepository
import lesson.LessonRepositoryImpl
import lesson.LessonRepositoryImplFactory
import lessonconfig.LessonConfig
import locale.AppLocaleControllerImpl
import locale.AppLocaleControllerImplFactory
import locale.OnboardingNavigator
import locale.RunningActivityProvider
import locale.RunningActivityProviderImpl
import locale.RunningActivityProviderImplFactory
import login.Authenticator
import login.CredentialManager
import login.DeviceRegisterImpl
import login.DeviceRegisterImplFactory
import login.GoogleLoginService
import login.GoogleLoginServiceImpl
import login.GoogleLoginServiceImplFactory
import login.OpenIdLoginServiceImpl
import login.OpenIdLoginServiceImplFactory
import memory.MemoryCardAnimator
import memory.MemoryCardAnimatorImpl
import memory.MemoryCardAnimatorImplFactory
import migration.LegacyMigrator
import migration.LegacyMigratorImpl
import migration.LegacyMigratorImplFactory
import nativespeech.AndroidSpeechRecognizerFactory
import nativespeech.NativeSpeechRecognizerFactory
import nativespeech.NativeSpeechRecognizerFactoryImpl
import app.speech.factory.SpeechRecognizerFactory
import nativespeech.SpeechRecognizerHelper
import notification.NotificationRepository
import notification.NotificationRepositoryImpl
import notification.NotificationRepositoryImplFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import openai.OpenAiRepositoryImpl
import openai.OpenAiRepositoryImplFactory
import openai.PromptProviderImpl
import openai.PromptProviderImplFactory
import openaispeech.OpenAiSpeechRecognizerFactory
import app.speech.openai.OpenAiRecognizerFactoryProvider
import permission.PermissionRequester
import permission.PermissionRequesterImpl
import permission.PermissionRequesterImplFactory
import picturefinder.PictureFinderLabelAnimator
import picturefinder.PictureFinderLabelAnimatorFactory
import price.PriceAdapterImpl
import price.PriceAdapterImplFactory
import app.billing.BillingViewModel
import app.billing.BillingViewModelFactory
import app.settings.store.AppSettings
import push.PushNotificationPresenter
import push.PushNotificationPresenterImpl
import push.PushNotificationPresenterImplFactory
import resources.ResourceProvider
import retrofit2.Retrofit
import secret.Secret
import secret.SecretImpl
import secret.SecretImplFactory
import specialcharacter.SpecialCharacterProviderManager
import specialcharacter.SpecialCharacterProviderManagerFactory
import voice.ContextPathFactory
import voice.MediaStorage
import voice.VoiceInputController
import voice.VoiceInputFactory
import app.speech.factory.SpeechRecognizerSelector
import app.speech.factory.RecognizerFactory
import speechrecorder.SpeechRecorderImpl
import speechrecorder.SpeechRecorderImplFactory
import subscription.SubscriptionRepository
import subscription.SubscriptionRepositoryImpl
import subscription.SubscriptionRepositoryImplFactory
import analytics.AnalyticsTracker
import support.EmailClientImpl
import support.EmailClientImplFactory
import support.ScreenshotTaker
import support.ScreenshotTakerImpl
import support.ScreenshotTakerImplFactory
import app.speech.SingletonFactory
import texttospeech.TextToSpeechAdapterImpl
import app.speech.TextToSpeechSpeedFactory
import app.speech.TextToSpeechProvider_Factory
import timelogger.AppTimeLogger
import timelogger.AppTimeLoggerImplFactory
import timelogger.TimeLogger
import app.clock.Clock
import app.clock.LearningTimerFactory
import app.clock.LearningTimer
import app.clock.NoArgFactory
import app.clock.StatelessFactory
import app.clock.TaskScheduler
import app.clock.Ticker
import toast.MessageDispatcher
import toast.ToastManagerImpl
import toast.ToastManagerImplFactory
import translation.GoogleTranslationApi
import translation.OpenAiTranslationApi
import translation.TranslationServiceFactory
import translation.TranslationServiceFactoryFactory
import app.settings.AppSettingsViewModel
import app.settings.AppSettingsViewModelFactory
import uimode.UiModeSwitcher
import app.chatbot.DataSourceProvider
import uniqueid.UniqueIdGenerator
import user.UserRepository
import user.UserRepositoryImpl
import user.UserRepositoryImplFactory
import usersettings.UserSettingsRepository
import usersettings.UserSettingsRepositoryImplFactory
import vibration.VibrationHelper
import vibration.VibratorWrapperImpl
import vibration.VibratorWrapperImplFactory
import workerfactory.DelegatingWorkerFactory
import workrequest.WorkRequestScheduler

import kotlinx.coroutines.CoroutineScope

import java.io.File
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.CoroutineContext

/** Application-wide Dagger component: builds every provider and injects [BelririaApplication]. */
class AppComponentImpl(
    private val appModule: AppModule,
    cryptoModule: CryptoModule,
    networkModule: NetworkModule,
    databaseModule: DatabaseModule,
    application: BelririaApplication
) : AppComponent(), AndroidInjector<ComponentCallbacks> {
    /**
     * This property is set before the init block runs, because Kotlin runs property initializers
     * and init blocks in textual order. The init block hands this reference to every
     * subcomponent-factory provider while most other fields are still unassigned. So the component
     * those providers hold is only partly initialized until the constructor returns.
     */
    private val appComponentImpl: AppComponentImpl = this

    /**
     * The 86 fields from here through pushNotificationServiceSubcomponentFactoryProvider each hold
     * the provider that dispatchingAndroidInjector maps to one fragment, activity or service
     * class. They are typed Provider<Any> and are cast to the AndroidInjector.Factory map type
     * only when the injector is assembled.
     */
    private val profileFragmentSubcomponentFactoryProvider: Provider<Any>
    private val practiceFragmentSubcomponentFactoryProvider: Provider<Any>
    private val practiceExpressionsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val practiceLessonsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val welcomeFragmentSubcomponentFactoryProvider: Provider<Any>
    private val thirdPartyLoginFragmentSubcomponentFactoryProvider: Provider<Any>
    private val termsAndConditionsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val onboardingItemFragmentSubcomponentFactoryProvider: Provider<Any>
    private val storyIntroFragmentSubcomponentFactoryProvider: Provider<Any>
    private val learnFragmentSubcomponentFactoryProvider: Provider<Any>
    private val debugLessonsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val debugHomeFragmentSubcomponentFactoryProvider: Provider<Any>
    private val fillTheGapFragmentSubcomponentFactoryProvider: Provider<Any>
    private val dragAndDropFragmentSubcomponentFactoryProvider: Provider<Any>
    private val youTubeChooserFragmentSubcomponentFactoryProvider: Provider<Any>
    private val singleChoiceFragmentSubcomponentFactoryProvider: Provider<Any>
    private val briviRiaFragmentSubcomponentFactoryProvider: Provider<Any>
    private val soldeLioFragmentSubcomponentFactoryProvider: Provider<Any>
    private val lessonTranscriptFragmentSubcomponentFactoryProvider: Provider<Any>
    private val pictureFinderFragmentSubcomponentFactoryProvider: Provider<Any>
    private val wordPuzzleFragmentSubcomponentFactoryProvider: Provider<Any>
    private val memoryExerciseFragmentSubcomponentFactoryProvider: Provider<Any>
    private val trueOrFalsePictureFragmentSubcomponentFactoryProvider: Provider<Any>
    private val pronunciationFragmentSubcomponentFactoryProvider: Provider<Any>
    private val whatIsOnThePictureFragmentSubcomponentFactoryProvider: Provider<Any>
    private val imageDescriptorFragmentSubcomponentFactoryProvider: Provider<Any>
    private val blanksFragmentSubcomponentFactoryProvider: Provider<Any>
    private val chatbotFragmentSubcomponentFactoryProvider: Provider<Any>
    private val lessonItemContainerFragmentSubcomponentFactoryProvider: Provider<Any>
    private val microphonePermissionFragmentSubcomponentFactoryProvider: Provider<Any>
    private val lessonIntroDialogFragmentSubcomponentFactoryProvider: Provider<Any>
    private val conversationSpeedFragmentSubcomponentFactoryProvider: Provider<Any>
    private val conversationGuideFragmentSubcomponentFactoryProvider: Provider<Any>
    private val lessonResultSummaryFragmentSubcomponentFactoryProvider: Provider<Any>
    private val userProgressSummaryFragmentSubcomponentFactoryProvider: Provider<Any>
    private val classroomMenuFragmentSubcomponentFactoryProvider: Provider<Any>
    private val classroomMenuLeaveFragmentSubcomponentFactoryProvider: Provider<Any>
    private val flashCardsPagerFragmentSubcomponentFactoryProvider: Provider<Any>
    private val flashCardFragmentSubcomponentFactoryProvider: Provider<Any>
    private val expressionItemFragmentSubcomponentFactoryProvider: Provider<Any>
    private val flashCardBottomSheetFragmentSubcomponentFactoryProvider: Provider<Any>
    private val rendaToFragmentSubcomponentFactoryProvider: Provider<Any>
    private val lessonContentFragmentSubcomponentFactoryProvider: Provider<Any>
    private val languageChooserFragmentSubcomponentFactoryProvider: Provider<Any>
    private val assignmentsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val classroomJoinFragmentSubcomponentFactoryProvider: Provider<Any>
    private val classroomClassListFragmentSubcomponentFactoryProvider: Provider<Any>
    private val onboardingItemContainerFragmentSubcomponentFactoryProvider: Provider<Any>
    private val choiceFragmentSubcomponentFactoryProvider: Provider<Any>
    private val studyPlanFragmentSubcomponentFactoryProvider: Provider<Any>
    private val settingsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val expressionListFragmentSubcomponentFactoryProvider: Provider<Any>
    private val shopFragmentSubcomponentFactoryProvider: Provider<Any>
    private val storeErrorFragmentSubcomponentFactoryProvider: Provider<Any>
    private val priceCommunicationFragmentSubcomponentFactoryProvider: Provider<Any>
    private val familyProductInfoFragmentSubcomponentFactoryProvider: Provider<Any>
    private val infoFragmentSubcomponentFactoryProvider: Provider<Any>
    private val proDetailsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val institutionalLoginFragmentSubcomponentFactoryProvider: Provider<Any>
    private val proWelcomeFragmentSubcomponentFactoryProvider: Provider<Any>
    private val discountSuccessFragmentSubcomponentFactoryProvider: Provider<Any>
    private val uiModeSwitcherFragmentSubcomponentFactoryProvider: Provider<Any>
    private val salesFragmentSubcomponentFactoryProvider: Provider<Any>
    private val dktOffboardingFragmentSubcomponentFactoryProvider: Provider<Any>
    private val trialExplainerFragmentSubcomponentFactoryProvider: Provider<Any>
    private val leaveReviewFragmentSubcomponentFactoryProvider: Provider<Any>
    private val updateVersionFragmentSubcomponentFactoryProvider: Provider<Any>
    private val inAppMessageFragmentSubcomponentFactoryProvider: Provider<Any>
    private val consentModeSettingsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val onboardingSalesFragmentSubcomponentFactoryProvider: Provider<Any>
    private val languageCorrectionFragmentSubcomponentFactoryProvider: Provider<Any>
    private val searchLessonsFragmentSubcomponentFactoryProvider: Provider<Any>
    private val drariRiaFragmentSubcomponentFactoryProvider: Provider<Any>
    private val dashboardActivitySubcomponentFactoryProvider: Provider<Any>
    private val onboardingActivitySubcomponentFactoryProvider: Provider<Any>
    private val webViewActivitySubcomponentFactoryProvider: Provider<Any>
    private val debugActivitySubcomponentFactoryProvider: Provider<Any>
    private val lessonActivitySubcomponentFactoryProvider: Provider<Any>
    private val classroomActivitySubcomponentFactoryProvider: Provider<Any>
    private val settingsActivitySubcomponentFactoryProvider: Provider<Any>
    private val expressionListActivitySubcomponentFactoryProvider: Provider<Any>
    private val shopActivitySubcomponentFactoryProvider: Provider<Any>
    private val institutionalUserActivitySubcomponentFactoryProvider: Provider<Any>
    private val veltaRexActivitySubcomponentFactoryProvider: Provider<Any>
    private val searchLessonsActivitySubcomponentFactoryProvider: Provider<Any>
    private val pushNotificationServiceSubcomponentFactoryProvider: Provider<Any>
    /**
     * From here to the end of the list each field holds one binding. A field whose initializer
     * wraps its factory in DoubleCheck.provider keeps the first object that factory returns and
     * gives it to every later get(). A field assigned a bare factory passes each get() to that
     * factory, so this component keeps no copy of values such as the power-save flag, the
     * connection type or the current locale.
     */
    private val provideGsonProvider: Provider<Gson>
    /**
     * Base URL of the main API. The main Retrofit and the compatibility Retrofit both read this
     * one cached value, so they address the same host and differ only in the OkHttpClient beneath
     * them.
     */
    private val provideApiUrlProvider: Provider<String>
    /**
     * Not cached here. Each of the five client providers that take this field (main, classroom,
     * OpenAI, without-API-error and Google services) asks ClientBuilderProvider separately rather
     * than receiving one shared cached builder.
     */
    private val provideOkHttpClientBuilderProvider: Provider<OkHttpClient.Builder>
    /**
     * Read only by the cached log level. The flavor returned on first use therefore decides the
     * HTTP logging level for every logging interceptor built afterwards.
     */
    private val provideFlavorProvider: Provider<Flavor>
    private val provideLogLevelProvider: Provider<HttpLoggingInterceptor.Level>
    private val provideLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>
    private val provideDeviceNameProvider: Provider<String>
    private val provideOsVersionHeaderProvider: Provider<String>
    private val provideIpAddressProvider: Provider<String>
    /**
     * Holds the exact object passed to the constructor. InstanceFactory.create throws
     * NullPointerException for a null instance, so a missing application fails while the component
     * is being built rather than at first use.
     */
    private val applicationProvider: Provider<BelririaApplication>
    /**
     * Same object as applicationProvider, seen as Application. The system-service, resource,
     * data-store and factory bindings below take this field, not the concrete application type.
     */
    private val provideApplicationProvider: Provider<Application>
    private val providePackageNameProvider: Provider<String>
    private val provideAppVersionProvider: Provider<String>
    private val provideIsPowerSaveModeProvider: Provider<Boolean>
    private val provideTypeConvertersProvider: Provider<TypeConverters>
    private val provideDatabaseProvider: Provider<BelririaDatabase>
    private val provideUserDaoProvider: Provider<UserDao>
    /**
     * Cached proto-backed settings store. Every AppSettingsRepository made in this component,
     * through the factory or through createAppSettingsRepositoryImpl, receives this one instance.
     */
    private val provideProtoDataStoreProvider: Provider<DataStore<AppSettings>>
    private val provideUniqueIdProvider: Provider<UniqueIdGenerator>
    /**
     * Typed as the repository but assigned an uncached AppSettingsRepositoryImplFactory, so each
     * consumer's call goes through that factory. Construction of the main headers interceptor
     * downcasts this field back to AppSettingsRepositoryImplFactory. Wrapping the assignment in
     * DoubleCheck would therefore make the constructor throw ClassCastException.
     */
    private val appSettingsRepositoryImplProvider: Provider<AppSettingsRepository>
    private val provideHeadersInterceptorProvider: Provider<Interceptor>
    /**
     * The main client. Only provideRetrofitProvider reads it; the classroom, OpenAI, compatibility
     * and Google-service clients are separate instances with their own interceptor sets.
     */
    private val provideOkHttpClientProvider: Provider<OkHttpClient>
    private val provideRetrofitProvider: Provider<Retrofit>
    private val provideUserApiProvider: Provider<UserApi>
    private val provideApplicationCoroutineScopeProvider: Provider<CoroutineScope>
    private val appTimeLoggerImplProvider: Provider<TimeLogger>
    /**
     * Cached view of appTimeLoggerImplProvider, which itself is not cached. inject() stores this
     * instance on the application, and anything else reading this field receives the same object.
     */
    private val provideAppTimeLoggerProvider: Provider<AppTimeLogger>
    private val provideNotificationManagerCompatProvider: Provider<NotificationManagerCompat>
    private val provideFirebaseCrashlyticsProvider: Provider<FirebaseCrashlytics>
    private val providePreferencesDataStoreProvider: Provider<DataStore<Preferences>>
    private val provideUserSettingsApiProvider: Provider<UserSettingsApi>
    private val userSettingsRepositoryImplProvider: Provider<UserSettingsRepository>
    private val runningActivityProviderImplProvider: Provider<RunningActivityProviderImpl>
    /**
     * Cached so the resource provider and the locale controller consult one running-activity
     * tracker. The uncached RunningActivityProviderImpl factory behind it is read through this
     * wrapper alone.
     */
    private val provideRunningActivityProvider: Provider<RunningActivityProvider>
    private val provideSystemLanguageCodeWithEnglishFallbackProvider: Provider<String>
    private val appLocaleControllerImplProvider: Provider<AppLocaleControllerImpl>
    /**
     * Typed OnboardingNavigator although it wraps AppLocaleControllerImpl. The unchecked cast at
     * its assignment lets that single cached object serve under this interface.
     */
    private val provideAppLocaleControllerProvider: Provider<OnboardingNavigator>
    private val provideProductApiProvider: Provider<ProductApi>
    private val playStoreBillingClientProvider: Provider<PlayStoreBillingClient>
    private val provideCurrentLocaleProvider: Provider<Locale>
    private val priceAdapterImplProvider: Provider<PriceAdapterImpl>
    /**
     * Named for a product repository, but it holds the uncached BillingViewModelFactory. The
     * pending-purchase worker factory and getProductRepositoryImplProvider both hand out this same
     * uncached provider.
     */
    private val productRepositoryImplProvider: Provider<BillingViewModel>
    private val provideFirebaseAnalyticsProvider: Provider<FirebaseAnalytics>
    private val provideFacebookAnalyticsProvider: Provider<AppEventsLogger>
    private val provideAppsFlyerAnalyticsProvider: Provider<AppsFlyerLib>
    private val analyticsImplProvider: Provider<AnalyticsImpl>
    private val provideAnalyticsProvider: Provider<Analytics>
    private val userRepositoryImplProvider: Provider<UserRepositoryImpl>
    private val provideUserRepositoryProvider: Provider<UserRepository>
    private val provideConnectionTypeProvider: Provider<String>
    private val crashlyticsImplProvider: Provider<CrashlyticsImpl>
    private val provideCrashlyticsProvider: Provider<CrashlyticsLogger>
    private val provideIsAppInForegroundProvider: Provider<Boolean>
    private val pushNotificationPresenterImplProvider: Provider<PushNotificationPresenterImpl>
    private val provideNotificationPresenterProvider: Provider<PushNotificationPresenter>
    /**
     * Provider of the pending-purchase worker's factory. It is stored, not resolved, in the map
     * inject() builds, and nothing here caches it, so each lookup runs
     * VerifyPendingPurchaseWorkerFactory.get().
     */
    private val factoryProvider: Provider<VerifyPendingPurchaseWorker.Factory>
    private val provideDeviceApiProvider: Provider<DeviceApi>
    private val deviceRepositoryImplProvider: Provider<DeviceRepositoryImpl>
    private val provideDeviceRepositoryProvider: Provider<DeviceRepository>
    /**
     * Counterpart of factoryProvider for the device-register worker. It is also uncached and also
     * placed unresolved in the worker-factory map.
     */
    private val factoryProvider2: Provider<DeviceRegisterWorker.Factory>
    /**
     * Holds AppSettingsViewModelFactory under the AppSettingsViewModel type. The cached field
     * below relabels it as UiModeSwitcher by an unchecked cast, so the type is first checked when
     * inject() assigns the value.
     */
    private val uiModeSwitcherImplProvider: Provider<AppSettingsViewModel>
    private val provideUiModeSwitcherProvider: Provider<UiModeSwitcher>
    private val provideDateTimeProvider: Provider<DateTimeProvider>
    private val screenshotTakerImplProvider: Provider<ScreenshotTakerImpl>
    private val provideScreenshotTakerProvider: Provider<ScreenshotTaker>
    private val provideVersionNameProvider: Provider<String>
    private val provideBuildNumberProvider: Provider<String>
    private val provideBuildTimestampProvider: Provider<Long>
    private val emailClientImplProvider: Provider<EmailClientImpl>
    /**
     * Typed AnalyticsTracker while wrapping EmailClientImpl. The unchecked cast at its assignment
     * is the only link between the two types in this component.
     */
    private val provideEmailClientProvider: Provider<AnalyticsTracker>
    private val networkErrorDialogRecorderImplProvider: Provider<NetworkErrorDialogRecorderImpl>
    private val provideNetworkErrorDialogRecorderProvider: Provider<NetworkErrorDialogRecorder>
    private val provideAnimationRunnerProvider: Provider<ActivityTracker>
    private val provideSuspendedAnimationRunnerProvider: Provider<FragmentTracker>
    private val provideOsVersionProvider: Provider<Int>
    private val provideTickerProvider: Provider<Ticker>
    private val provideEventBusProvider: Provider<EventBus>
    private val provideCurrentTimeProvider: Provider<Clock>
    private val learningTimerImplProvider: Provider<LearningTimer>
    private val provideLessonTimerProvider: Provider<TaskScheduler>
    private val provideClassroomApiUrlProvider: Provider<String>
    private val provideClassroomApiKeyProvider: Provider<String>
    private val provideClassroomHeadersInterceptorProvider: Provider<Interceptor>
    private val provideOkHttpClientForClassroomProvider: Provider<OkHttpClient>
    private val provideRetrofitForClassroomProvider: Provider<Retrofit>
    private val provideClassroomApiProvider: Provider<ClassroomApi>
    private val classroomRepositoryImplProvider: Provider<ClassroomRepositoryImpl>
    private val provideClassroomRepositoryProvider: Provider<ClassroomRepository>
    private val provideVibratorProvider: Provider<Vibrator>
    private val vibratorWrapperImplProvider: Provider<VibratorWrapperImpl>
    private val provideVibratorWrapperProvider: Provider<VibrationHelper>
    private val provideExpressionApiProvider: Provider<ExpressionApi>
    private val expressionRepositoryImplProvider: Provider<ExpressionRepositoryImpl>
    private val provideExpressionRepositoryProvider: Provider<ExpressionRepository>
    private val provideContentApiProvider: Provider<ContentApi>
    private val contentRepositoryImplProvider: Provider<ContentRepositoryImpl>
    private val provideContentsRepositoryProvider: Provider<ContentRepository>
    private val provideCurrentLanguageCodeProvider: Provider<String>
    private val provideDktConnectIssuerUriProvider: Provider<String>
    private val provideDktRedirectUriProvider: Provider<String>
    private val dktIdentityProviderImplProvider: Provider<OpenIdLoginServiceImpl>
    private val provideAndroidIdProvider: Provider<String>
    private val provideCredentialOptionForAuthorizedAccountProvider: Provider<com.google.android.libraries.identity.googleid.GetGoogleIdOption>
    private val provideCredentialRequestForAuthorizedAccountProvider: Provider<GetCredentialRequest>
    private val provideCredentialOptionForNewSignInProvider: Provider<com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption>
    private val provideCredentialRequestForNewSignInProvider: Provider<GetCredentialRequest>
    private val googleLoginServiceImplProvider: Provider<GoogleLoginServiceImpl>
    private val provideGoogleLoginServiceProvider: Provider<GoogleLoginService>
    private val provideSocialAuthenticatorProvider: Provider<Authenticator>
    private val deviceRegisterImplProvider: Provider<DeviceRegisterImpl>
    private val provideNotificationApiProvider: Provider<NotificationApi>
    private val notificationRepositoryImplProvider: Provider<NotificationRepositoryImpl>
    private val provideNotificationRepositoryProvider: Provider<NotificationRepository>
    private val provideLessonApiProvider: Provider<LessonApi>
    private val lessonRepositoryImplProvider: Provider<LessonRepositoryImpl>
    private val provideLessonRepositoryProvider: Provider<LessonRepository>
    private val provideSharedPreferencesProvider: Provider<SharedPreferences>
    private val legacyMigratorImplProvider: Provider<LegacyMigratorImpl>
    private val provideLegacyMigratorProvider: Provider<LegacyMigrator>
    private val provideDefaultParserProvider: Provider<ParserStrategy>
    private val classroomJoinParserProvider: Provider<ClassroomJoinParser>
    private val provideClassroomJoinParserProvider: Provider<ParserStrategy>
    private val dktRedirectParserProvider: Provider<DktRedirectParser>
    private val provideDktRedirectParserProvider: Provider<ParserStrategy>
    private val publicAdministrationLoginParserProvider: Provider<PublicAdministrationLoginParser>
    private val providePublicAdministrationLoginParserProvider: Provider<ParserStrategy>
    private val provideShopRedirectParserProvider: Provider<ParserStrategy>
    private val providePlayStoreSubscriptionsRedirectParserProvider: Provider<ParserStrategy>
    private val neptunLoginParserProvider: Provider<NeptunLoginParser>
    private val provideNeptunLoginParserProvider: Provider<ParserStrategy>
    private val promotionCodeParserProvider: Provider<PromotionCodeParser>
    private val providePromotionCodeParserProvider: Provider<ParserStrategy>
    /**
     * SetFactory builds a new set on each get(). Its eight member providers are all cached, so
     * every set it returns holds the same parser objects.
     */
    private val setOfDeeplinkParserProvider: Provider<Set<ParserStrategy>>
    private val provideDeeplinkProcessorProvider: Provider<ActivityDelegate>
    private val destinationResolverImplProvider: Provider<DestinationResolverImpl>
    private val provideDestinationResolverProvider: Provider<DestinationResolver<DeeplinkAction>>
    private val provideResourcesProvider: Provider<ResourceProvider>
    private val provideTermsUrlProvider: Provider<String>
    private val providePpUrlProvider: Provider<String>
    private val providePublicAdministrationTermsUrlProvider: Provider<String>
    private val providePublicAdministrationPpUrlProvider: Provider<String>
    private val provideSubscriptionApiProvider: Provider<SubscriptionApi>
    private val subscriptionRepositoryImplProvider: Provider<SubscriptionRepositoryImpl>
    private val provideSubscriptionRepositoryProvider: Provider<SubscriptionRepository>
    private val userEngagementControllerImplProvider: Provider<UserEngagementControllerImpl>
    private val provideClipboardManagerProvider: Provider<ClipboardManager>
    private val clipboardManagerWrapperImplProvider: Provider<ClipboardManagerWrapperImpl>
    private val provideClipboardManagerWrapperProvider: Provider<ClipboardManagerWrapper>
    private val toastManagerImplProvider: Provider<ToastManagerImpl>
    private val provideToastManagerProvider: Provider<MessageDispatcher>
    private val provideFillTheGapContextProvider: Provider<FillTheGapContextProvider>
    private val fillTheGapSolvingFieldTextBuilderImplProvider: Provider<FillTheGapSolvingFieldTextBuilderImpl>
    private val provideFillTheGapSolvingFieldTextBuilderProvider: Provider<FillTheGapSolvingFieldTextBuilder>
    private val fillTheGapModelFactoryImplProvider: Provider<FillTheGapModelFactoryImpl>
    private val provideExerciseApiProvider: Provider<ExerciseApi>
    private val exerciseRepositoryImplProvider: Provider<ExerciseRepositoryImpl>
    private val provideExerciseRepositoryProvider: Provider<ExerciseRepository>
    private val provideIoContextProvider: Provider<CoroutineContext>
    private val provideExoPlayerProvider: Provider<ExoPlayer>
    private val audioPlayerImplProvider: Provider<AudioPlayerImpl>
    private val providePrimaryAudioPlayerProvider: Provider<AudioPlayer>
    private val provideCorrectSolutionResourceUriProvider: Provider<String>
    private val provideIncorrectSolutionResourceUriProvider: Provider<String>
    private val provideAudioManagerProvider: Provider<AudioManager>
    private val audioVolumeProviderImplProvider: Provider<AudioVolumeProviderImpl>
    private val provideAudioVolumeProvider: Provider<AudioVolumeProvider>
    private val providePictureFinderLabelAnimatorProvider: Provider<PictureFinderLabelAnimator>
    private val memoryCardAnimatorImplProvider: Provider<MemoryCardAnimatorImpl>
    private val provideMemoryCardAnimatorProvider: Provider<MemoryCardAnimator>
    private val slowAudioPlaybackStrategyImplProvider: Provider<SlowAudioPlaybackStrategyImpl>
    private val provideIsNativeSpeechRecognitionServiceAvailableProvider: Provider<Boolean>
    private val provideNativeSrComponentNameProvider: Provider<String>
    private val nativeSpeechRecognizerFactoryImplProvider: Provider<NativeSpeechRecognizerFactoryImpl>
    private val provideNativeSpeechRecognizerProvider: Provider<SpeechRecognizer>
    private val androidSpeechRecognizerFactoryProvider: Provider<RecognizerFactory>
    private val promptProviderImplProvider: Provider<PromptProviderImpl>
    private val provideOpenAIApiUrlProvider: Provider<String>
    private val provideDecryptInitVectorProvider: Provider<String>
    private val provideIvParameterSpecProvider: Provider<IvParameterSpec>
    private val provideDecryptKeyProvider: Provider<String>
    private val provideSecretKeySpecProvider: Provider<SecretKeySpec>
    /**
     * One cached Cipher object is handed to SecretImplFactory, so every SecretImpl that factory
     * returns shares it, along with the cached IV and key specs.
     */
    private val provideChiperProvider: Provider<Cipher>
    private val secretImplProvider: Provider<SecretImpl>
    private val provideSecretProvider: Provider<Secret>
    private val provideOpenAiHeadersInterceptorProvider: Provider<Interceptor>
    private val provideOkHttpClientForOpenAiServicesProvider: Provider<OkHttpClient>
    private val provideRetrofitForOpenAiProvider: Provider<Retrofit>
    private val provideOpenAiApiProvider: Provider<OpenAiApi>
    private val openAiRepositoryImplProvider: Provider<OpenAiRepositoryImpl>
    private val provideMediaRecorderFilePathProvider: Provider<String>
    private val mediaRecorderFactoryImplProvider: Provider<MediaStorage>
    private val provideMediaRecorderProvider: Provider<MediaRecorder>
    private val provideRecordedAudioFileProvider: Provider<File>
    private val speechRecorderImplProvider: Provider<SpeechRecorderImpl>
    private val openAiSpeechRecognizerFactoryProvider: Provider<OpenAiSpeechRecognizerFactory>
    private val speechRecognizerProviderImplProvider: Provider<SpeechRecognizerSelector>
    /**
     * A second coroutine-scope binding, distinct from provideApplicationCoroutineScopeProvider. It
     * comes from ApplicationScopeProvider rather than LifecycleScopeProvider, it is not cached,
     * and its only reader is the voice-input factory.
     */
    private val provideSupervisorCoroutineJobProvider: Provider<CoroutineScope>
    private val speechRecognizerAdapterImplProvider: Provider<VoiceInputController>
    private val permissionRequesterImplProvider: Provider<PermissionRequesterImpl>
    private val provideRequestPermissionStrategyProvider: Provider<PermissionRequester>
    private val provideSpecialCharacterProviderManagerProvider: Provider<SpecialCharacterProviderManager>
    private val provideInputMethodManagerProvider: Provider<InputMethodManager>
    private val keyboardManagerImplProvider: Provider<KeyboardManagerImpl>
    private val provideKeyboardManagerProvider: Provider<KeyboardManager>
    private val provideOkHttpClientWithoutApiErrorInterceptorProvider: Provider<OkHttpClient>
    private val provideRetrofitForCompatibilityProvider: Provider<Retrofit>
    private val provideStandardChatbotApiProvider: Provider<StandardChatbotApi>
    private val standardChatbotRepositoryProvider: Provider<StandardChatbotRepositoryImpl>
    private val provideAiChatbotApiProvider: Provider<AiChatbotApi>
    private val aiChatbotRepositoryProvider: Provider<AiChatbotRepository>
    private val chatbotMessageSenderFactoryProvider: Provider<ChatbotReplierRouter>
    private val provideChatbotMessageSenderFactoryProvider: Provider<ChatbotReplier.ChatbotReplierFactory>
    private val provideTextToSpeechApiUrlProvider: Provider<String>
    private val provideOkHttpClientForGoogleServicesProvider: Provider<OkHttpClient>
    private val provideRetrofitForTextToSpeechProvider: Provider<Retrofit>
    private val provideTextToSpeechApiProvider: Provider<TextToSpeechApi>
    private val provideTextToSpeechApiKeyProvider: Provider<String>
    private val textToSpeechAdapterImplProvider: Provider<TextToSpeechAdapterImpl>
    private val provideChatbotReachedGoalAudioResourceUriProvider: Provider<String>
    private val provideTextToSpeechFactoryProvider: Provider<TextToSpeechSpeedFactory>
    private val provideGoogleTranslateApiUrlProvider: Provider<String>
    private val provideRetrofitForGoogleTranslateProvider: Provider<Retrofit>
    private val provideGoogleTranslationApiProvider: Provider<GoogleTranslationApi>
    private val provideOpenAiTranslationApiProvider: Provider<OpenAiTranslationApi>
    private val provideGoogleTranslateApiKeyProvider: Provider<String>
    private val translationServiceFactoryProvider: Provider<TranslationServiceFactory>
    private val provideExerciseFragmentFactoryProvider: Provider<Component>
    private val provideExpressionItemFragmentFactoryProvider: Provider<ExpressionItemFragmentFactory>
    private val provideInAppReviewAdapterProvider: Provider<InAppReviewAdapter>
    /**
     * Wraps the same uncached audioPlayerImplProvider as the primary player but in its own
     * DoubleCheck. Each wrapper calls the factory once, so the two cache separate results rather
     * than one shared player.
     */
    private val provideSecondaryAudioPlayerProvider: Provider<AudioPlayer>
    private val provideClassroomPPLinkProvider: Provider<String>
    /**
     * The name keeps a get prefix, so the companion accessor for it reads
     * getGetClassroomTocLinkProvider.
     */
    private val getClassroomTocLinkProvider: Provider<String>
    private val provideNativeSrPackageProvider: Provider<String>
    private val provideSurveyUrlProvider: Provider<String>
    private val languageCorrectionRepositoryImplProvider: Provider<LanguageCorrectionRepositoryImpl>
    private val provideLanguageCorrectionRepositoryProvider: Provider<LanguageCorrectionRepository>
    private val provideWorkManagerProvider: Provider<WorkManager>
    private val appStartLoggerImplProvider: Provider<AppStartLoggerImpl>
    private val provideAppStartLoggerProvider: Provider<AppStartLogger>

    init {
        // Each field is built from one of thirteen provider classes plus an integer from 0 to 6,
        // and no class-and-integer pair repeats in this block. The map in
        // dispatchingAndroidInjector is what ties each field to its screen class, so a new screen
        // needs both an unused pair here and a put there.
        profileFragmentSubcomponentFactoryProvider = SwitchProviderOne(appComponentImpl, 0)
        practiceFragmentSubcomponentFactoryProvider = SwitchingProvider3(appComponentImpl, 1)
        practiceExpressionsFragmentSubcomponentFactoryProvider = SwitchingProvider2(appComponentImpl, 2)
        practiceLessonsFragmentSubcomponentFactoryProvider = SwitchingProviderE(appComponentImpl, 3)
        welcomeFragmentSubcomponentFactoryProvider = SwitchingProviderC(appComponentImpl, 4)
        // Uses the same integer, 5, as the next line but a different class, so the integer alone
        // never identifies a binding.
        thirdPartyLoginFragmentSubcomponentFactoryProvider = SwitchingProvider(appComponentImpl, 5)
        termsAndConditionsFragmentSubcomponentFactoryProvider = SwitchProviderTwo(appComponentImpl, 5)
        onboardingItemFragmentSubcomponentFactoryProvider = SwitchingProvider2(appComponentImpl, 6)
        storyIntroFragmentSubcomponentFactoryProvider = SwitchingProvider22(appComponentImpl, 6)
        learnFragmentSubcomponentFactoryProvider = SwitchingProvider(appComponentImpl, 0)
        debugLessonsFragmentSubcomponentFactoryProvider = SwitchingProviderB(appComponentImpl, 0)
        debugHomeFragmentSubcomponentFactoryProvider = SwitchingProviderC(appComponentImpl, 0)
        fillTheGapFragmentSubcomponentFactoryProvider = SwitchingProviderD(appComponentImpl, 0)
        dragAndDropFragmentSubcomponentFactoryProvider = SwitchingProviderE(appComponentImpl, 0)
        youTubeChooserFragmentSubcomponentFactoryProvider = SwitchingProviderF(appComponentImpl, 0)
        singleChoiceFragmentSubcomponentFactoryProvider = SwitchingProvider2(appComponentImpl, 0)
        briviRiaFragmentSubcomponentFactoryProvider = SwitchingProvider22(appComponentImpl, 0)
        soldeLioFragmentSubcomponentFactoryProvider = SwitchingProvider3(appComponentImpl, 0)
        lessonTranscriptFragmentSubcomponentFactoryProvider = SwitchingProvider4(appComponentImpl, 0)
        pictureFinderFragmentSubcomponentFactoryProvider = SwitchProviderTwo(appComponentImpl, 0)
        wordPuzzleFragmentSubcomponentFactoryProvider = SwitchProviderThree(appComponentImpl, 0)
        memoryExerciseFragmentSubcomponentFactoryProvider = SwitchingProvider(appComponentImpl, 1)
        trueOrFalsePictureFragmentSubcomponentFactoryProvider = SwitchingProviderB(appComponentImpl, 1)
        pronunciationFragmentSubcomponentFactoryProvider = SwitchingProviderC(appComponentImpl, 1)
        whatIsOnThePictureFragmentSubcomponentFactoryProvider = SwitchingProviderD(appComponentImpl, 1)
        imageDescriptorFragmentSubcomponentFactoryProvider = SwitchingProviderE(appComponentImpl, 1)
        blanksFragmentSubcomponentFactoryProvider = SwitchingProviderF(appComponentImpl, 1)
        chatbotFragmentSubcomponentFactoryProvider = SwitchingProvider2(appComponentImpl, 1)
        lessonItemContainerFragmentSubcomponentFactoryProvider = SwitchingProvider22(appComponentImpl, 1)
        microphonePermissionFragmentSubcomponentFactoryProvider = SwitchingProvider4(appComponentImpl, 1)
        lessonIntroDialogFragmentSubcomponentFactoryProvider = SwitchProviderOne(appComponentImpl, 1)
        conversationSpeedFragmentSubcomponentFactoryProvider = SwitchProviderTwo(appComponentImpl, 1)
        conversationGuideFragmentSubcomponentFactoryProvider = SwitchProviderThree(appComponentImpl, 1)
        lessonResultSummaryFragmentSubcomponentFactoryProvider = SwitchingProvider(appComponentImpl, 2)
        userProgressSummaryFragmentSubcomponentFactoryProvider = SwitchingProviderB(appComponentImpl, 2)
        classroomMenuFragmentSubcomponentFactoryProvider = SwitchingProviderC(appComponentImpl, 2)
        classroomMenuLeaveFragmentSubcomponentFactoryProvider = SwitchingProviderD(appComponentImpl, 2)
        flashCardsPagerFragmentSubcomponentFactoryProvider = SwitchingProviderE(appComponentImpl, 2)
        flashCardFragmentSubcomponentFactoryProvider = SwitchingProviderF(appComponentImpl, 2)
        expressionItemFragmentSubcomponentFactoryProvider = SwitchingProvider22(appComponentImpl, 2)
        flashCardBottomSheetFragmentSubcomponentFactoryProvider = SwitchingProvider3(appComponentImpl, 2)
        rendaToFragmentSubcomponentFactoryProvider = SwitchingProvider4(appComponentImpl, 2)
        lessonContentFragmentSubcomponentFactoryProvider = SwitchProviderOne(appComponentImpl, 2)
        languageChooserFragmentSubcomponentFactoryProvider = SwitchProviderTwo(appComponentImpl, 2)
        assignmentsFragmentSubcomponentFactoryProvider = SwitchProviderThree(appComponentImpl, 2)
        classroomJoinFragmentSubcomponentFactoryProvider = SwitchingProvider(appComponentImpl, 3)
        classroomClassListFragmentSubcomponentFactoryProvider = SwitchingProviderB(appComponentImpl, 3)
        onboardingItemContainerFragmentSubcomponentFactoryProvider = SwitchingProviderC(appComponentImpl, 3)
        choiceFragmentSubcomponentFactoryProvider = SwitchingProviderD(appComponentImpl, 3)
        studyPlanFragmentSubcomponentFactoryProvider = SwitchingProviderF(appComponentImpl, 3)
        settingsFragmentSubcomponentFactoryProvider = SwitchingProvider2(appComponentImpl, 3)
        expressionListFragmentSubcomponentFactoryProvider = SwitchingProvider22(appComponentImpl, 3)
        shopFragmentSubcomponentFactoryProvider = SwitchingProvider3(appComponentImpl, 3)
        storeErrorFragmentSubcomponentFactoryProvider = SwitchingProvider4(appComponentImpl, 3)
        priceCommunicationFragmentSubcomponentFactoryProvider = SwitchProviderOne(appComponentImpl, 3)
        familyProductInfoFragmentSubcomponentFactoryProvider = SwitchProviderTwo(appComponentImpl, 3)
        infoFragmentSubcomponentFactoryProvider = SwitchProviderThree(appComponentImpl, 3)
        proDetailsFragmentSubcomponentFactoryProvider = SwitchingProvider(appComponentImpl, 4)
        institutionalLoginFragmentSubcomponentFactoryProvider = SwitchingProviderB(appComponentImpl, 4)
        proWelcomeFragmentSubcomponentFactoryProvider = SwitchingProviderD(appComponentImpl, 4)
        discountSuccessFragmentSubcomponentFactoryProvider = SwitchingProviderE(appComponentImpl, 4)
        uiModeSwitcherFragmentSubcomponentFactoryProvider = SwitchingProviderF(appComponentImpl, 4)
        salesFragmentSubcomponentFactoryProvider = SwitchingProvider2(appComponentImpl, 4)
        dktOffboardingFragmentSubcomponentFactoryProvider = SwitchingProvider22(appComponentImpl, 4)
        trialExplainerFragmentSubcomponentFactoryProvider = SwitchingProvider3(appComponentImpl, 4)
        leaveReviewFragmentSubcomponentFactoryProvider = SwitchingProvider4(appComponentImpl, 4)
        updateVersionFragmentSubcomponentFactoryProvider = SwitchProviderOne(appComponentImpl, 4)
        inAppMessageFragmentSubcomponentFactoryProvider = SwitchProviderTwo(appComponentImpl, 4)
        consentModeSettingsFragmentSubcomponentFactoryProvider = SwitchProviderThree(appComponentImpl, 4)
        onboardingSalesFragmentSubcomponentFactoryProvider = SwitchingProviderB(appComponentImpl, 5)
        languageCorrectionFragmentSubcomponentFactoryProvider = SwitchingProviderC(appComponentImpl, 5)
        searchLessonsFragmentSubcomponentFactoryProvider = SwitchingProviderD(appComponentImpl, 5)
        drariRiaFragmentSubcomponentFactoryProvider = SwitchingProviderE(appComponentImpl, 5)
        dashboardActivitySubcomponentFactoryProvider = SwitchingProviderF(appComponentImpl, 5)
        onboardingActivitySubcomponentFactoryProvider = SwitchingProvider2(appComponentImpl, 5)
        webViewActivitySubcomponentFactoryProvider = SwitchingProvider22(appComponentImpl, 5)
        debugActivitySubcomponentFactoryProvider = SwitchingProvider3(appComponentImpl, 5)
        lessonActivitySubcomponentFactoryProvider = SwitchingProvider4(appComponentImpl, 5)
        classroomActivitySubcomponentFactoryProvider = SwitchProviderOne(appComponentImpl, 5)
        settingsActivitySubcomponentFactoryProvider = SwitchProviderThree(appComponentImpl, 5)
        expressionListActivitySubcomponentFactoryProvider = SwitchingProvider(appComponentImpl, 6)
        shopActivitySubcomponentFactoryProvider = SwitchingProviderB(appComponentImpl, 6)
        institutionalUserActivitySubcomponentFactoryProvider = SwitchingProviderC(appComponentImpl, 6)
        veltaRexActivitySubcomponentFactoryProvider = SwitchingProviderD(appComponentImpl, 6)
        searchLessonsActivitySubcomponentFactoryProvider = SwitchingProviderE(appComponentImpl, 6)
        pushNotificationServiceSubcomponentFactoryProvider = SwitchingProviderF(appComponentImpl, 6)
        // One cached Gson. It feeds the database type converters, the main, classroom, OpenAI,
        // compatibility, text-to-speech and translate Retrofits, five deeplink parsers, analytics
        // and the legacy migrator, so they all share one configuration.
        provideGsonProvider = DoubleCheck.provider(GsonProvider(networkModule))
        provideApiUrlProvider = DoubleCheck.provider(ApiBaseUrlProvider(networkModule))
        provideOkHttpClientBuilderProvider = ClientBuilderProvider(networkModule)
        provideFlavorProvider = DoubleCheck.provider(FlavorProvider(appModule))
        // Cached and derived from the flavor, so the level chosen at first use is kept. The
        // logging interceptor below is uncached, but each interceptor it yields reads this same
        // level.
        provideLogLevelProvider = DoubleCheck.provider(LogLevelProvider(networkModule, provideFlavorProvider))
        provideLoggingInterceptorProvider = LoggingInterceptorProvider(networkModule, provideLogLevelProvider)
        // Device model and OS-version header strings, both cached. The main and classroom header
        // interceptors and the email client read both; the device repository and social
        // authenticator also read the device name.
        provideDeviceNameProvider = DoubleCheck.provider(DeviceModelFactory(appModule))
        provideOsVersionHeaderProvider = DoubleCheck.provider(OsVersionProvider(appModule))
        // DoubleCheck keeps the first address LocalIpAddressProvider returns. The main and
        // classroom header interceptors both receive this one cached provider.
        provideIpAddressProvider = DoubleCheck.provider(LocalIpAddressProvider(networkModule))
        applicationProvider = InstanceFactory.create(application)
        // The unchecked cast relabels the same instance factory; DoubleCheck then hands out the
        // one application object under the Application type.
        provideApplicationProvider = DoubleCheck.provider(applicationProvider as Provider<Application>)
        // Cached, so the package name is read from the application once. Both header interceptors
        // use it.
        providePackageNameProvider = DoubleCheck.provider(PackageNameProvider(appModule, provideApplicationProvider))
        provideAppVersionProvider = DoubleCheck.provider(AppVersionProvider(appModule))
        // Left uncached and passed as a provider into the cached main headers interceptor. Whether
        // a header tracks the current power-save state depends on that interceptor calling get()
        // again rather than reading it once.
        provideIsPowerSaveModeProvider = PowerSaveModeProvider(appModule, provideApplicationProvider)
        // The converters are created from the shared Gson, so values the database stores through
        // them are written with the same Gson setup as network payloads.
        provideTypeConvertersProvider =
            DoubleCheck.provider(TypeConvertersProvider(databaseModule, provideGsonProvider))
        // One cached database, built from the Application and the converters. Its first get() also
        // builds Gson and the converters, and every UserDao here comes from this instance.
        provideDatabaseProvider = DoubleCheck.provider(
            DatabaseProvider(
                databaseModule,
                provideApplicationProvider,
                provideTypeConvertersProvider
            )
        )
        // Cached DAO from the single database. The main headers interceptor, locale controller,
        // analytics and user repository all read user data through it.
        provideUserDaoProvider = DoubleCheck.provider(UserDaoProvider(databaseModule, provideDatabaseProvider))
        // Caching keeps one DataStore object behind every settings repository. androidx DataStore
        // does not allow two active instances over the same file, so this binding should stay
        // cached.
        provideProtoDataStoreProvider =
            DoubleCheck.provider(ProtoDataStoreProvider(appModule, provideApplicationProvider))
        // The unique-id generator comes from a parameterless holder instance and is cached, so
        // every settings repository shares one generator.
        provideUniqueIdProvider = DoubleCheck.provider(DataSourceProvider.InstanceHolder.instance())
        // Uncached factory over the two cached providers above. Several constructions below
        // downcast this field to AppSettingsRepositoryImplFactory, so it has to remain this exact
        // type.
        appSettingsRepositoryImplProvider = AppSettingsRepositoryImplFactory(
            provideUniqueIdProvider,
            provideProtoDataStoreProvider
        )
        // The main headers interceptor receives nine inputs as providers: device name, OS header,
        // IP, package name, app version, power-save flag, UserDao and the settings factory.
        // Building it does not by itself build those objects.
        provideHeadersInterceptorProvider = DoubleCheck.provider(
            HeadersInterceptorProvider(
                networkModule,
                provideDeviceNameProvider,
                provideOsVersionHeaderProvider,
                provideIpAddressProvider, providePackageNameProvider, provideAppVersionProvider,
                provideIsPowerSaveModeProvider, provideUserDaoProvider,
                appSettingsRepositoryImplProvider as AppSettingsRepositoryImplFactory
            )
        )
        // Combines the shared Gson, a builder from the uncached builder provider, a logging
        // interceptor and the main headers interceptor into the one cached main client.
        provideOkHttpClientProvider = DoubleCheck.provider(
            OkHttpClientProvider(
                networkModule, provideGsonProvider, provideOkHttpClientBuilderProvider,
                provideLoggingInterceptorProvider, provideHeadersInterceptorProvider
            )
        )
        // The argument order is client, Gson, base URL, module. The classroom, OpenAI and
        // compatibility Retrofits and RetrofitBuilderFactory follow it;
        // GsonRetrofitFactory takes the URL first. This Retrofit serves the user, settings,
        // product, device, expression, content, notification, lesson, subscription, exercise,
        // AI-chatbot and OpenAI-translation APIs.
        provideRetrofitProvider = DoubleCheck.provider(
            RetrofitClientFactory2(
                provideOkHttpClientProvider, provideGsonProvider,
                provideApiUrlProvider,
                networkModule
            )
        )
        // Cached UserApi on the main Retrofit. The time logger, user repository, learning timer
        // and app-start logger all call the same instance.
        provideUserApiProvider = DoubleCheck.provider(UserApiProvider(networkModule, provideRetrofitProvider))
        // The application-wide coroutine scope, cached. The time logger, locale controller,
        // analytics, crashlytics, email client, learning timer, vibration wrapper and app-start
        // logger all launch work in this one scope.
        provideApplicationCoroutineScopeProvider = DoubleCheck.provider(LifecycleScopeProvider(appModule))
        // The time logger takes the app scope, the UserApi and the settings factory. It is built
        // when inject() first reads the cached wrapper below.
        appTimeLoggerImplProvider = AppTimeLoggerImplFactory(
            provideApplicationCoroutineScopeProvider,
            provideUserApiProvider,
            appSettingsRepositoryImplProvider
        )
        provideAppTimeLoggerProvider = DoubleCheck.provider(appTimeLoggerImplProvider as Provider<AppTimeLogger>)
        provideNotificationManagerCompatProvider = DoubleCheck.provider(
            NotificationManagerCompatProvider(
                appModule, provideApplicationProvider))
        // The Firebase Crashlytics instance, cached. It is consumed through CrashlyticsImpl, not
        // used directly by other bindings here.
        provideFirebaseCrashlyticsProvider = DoubleCheck.provider(FirebaseCrashlyticsProvider(appModule))
        // Cached preferences DataStore, separate from the proto store. User settings are persisted
        // here.
        providePreferencesDataStoreProvider =
            DoubleCheck.provider(PreferencesDataStoreProvider(appModule, provideApplicationProvider))
        provideUserSettingsApiProvider =
            DoubleCheck.provider(UserSettingsApiProvider(networkModule, provideRetrofitProvider))
        // Uncached user-settings repository over the cached settings API and preferences store.
        // Analytics, the user repository, engagement controller and slow-audio strategy each take
        // this provider, not one shared instance.
        userSettingsRepositoryImplProvider = UserSettingsRepositoryImplFactory(
            provideUserSettingsApiProvider,
            providePreferencesDataStoreProvider
        )
        runningActivityProviderImplProvider = RunningActivityProviderImplFactory(provideApplicationProvider)
        provideRunningActivityProvider =
            DoubleCheck.provider(runningActivityProviderImplProvider as Provider<RunningActivityProvider>)
        // Uncached, and downcast to CurrentLanguageCodeFactory in the locale controller's
        // construction just below. It must therefore stay this exact factory type.
        provideSystemLanguageCodeWithEnglishFallbackProvider = CurrentLanguageCodeFactory(appModule)
        // The locale controller reads the app scope, UserDao, the cached running-activity tracker
        // and the system language code with fallback. It is cached in the next field under
        // OnboardingNavigator.
        appLocaleControllerImplProvider = AppLocaleControllerImplFactory(
            provideApplicationCoroutineScopeProvider,
            provideUserDaoProvider,
            provideRunningActivityProvider,
            provideSystemLanguageCodeWithEnglishFallbackProvider as CurrentLanguageCodeFactory
        )
        provideAppLocaleControllerProvider =
            DoubleCheck.provider(appLocaleControllerImplProvider as Provider<OnboardingNavigator>)
        // The product API comes from SecondaryServiceFactory over the main Retrofit, so billing
        // calls use the main client and its headers.
        provideProductApiProvider =
            DoubleCheck.provider(SecondaryServiceFactory(networkModule, provideRetrofitProvider))
        // Uncached. Each billing view model built by the factory below asks
        // PlayStoreBillingClientFactory for its client afresh.
        playStoreBillingClientProvider = PlayStoreBillingClientFactory(provideApplicationProvider)
        // Uncached locale, read by the language-code binding below. The code derived from it is
        // asked for again on each get().
        provideCurrentLocaleProvider = DefaultLocaleFactory(appModule, provideApplicationProvider)
        // Uncached price adapter factory. The next construction downcasts this field to
        // PriceAdapterImplFactory, so it must stay that type.
        priceAdapterImplProvider = PriceAdapterImplFactory()
        // Billing view models get the product API, the billing-client factory and the price
        // adapter. Nothing caches the result, so every consumer of this provider triggers a new
        // factory call.
        productRepositoryImplProvider = BillingViewModelFactory(
            provideProductApiProvider,
            playStoreBillingClientProvider,
            priceAdapterImplProvider as PriceAdapterImplFactory
        )
        // The Firebase, Facebook and AppsFlyer analytics handles are each cached. AppsFlyer is
        // also pulled straight onto the application by inject().
        provideFirebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory(appModule))
        provideFacebookAnalyticsProvider = DoubleCheck.provider(
            FacebookAnalyticsFactory(
                appModule, provideApplicationProvider))
        provideAppsFlyerAnalyticsProvider = DoubleCheck.provider(AppsFlyerFactory(appModule))
        // AnalyticsImpl takes nine providers, including the three SDK handles, UserDao, the app
        // scope, Gson and both settings repositories. It is cached in the next field, so every
        // consumer logs through one object.
        analyticsImplProvider = AnalyticsImplFactory(
            provideApplicationProvider,
            provideFirebaseAnalyticsProvider,
            provideFacebookAnalyticsProvider,
            provideAppsFlyerAnalyticsProvider,
            provideUserDaoProvider,
            provideApplicationCoroutineScopeProvider,
            provideGsonProvider,
            appSettingsRepositoryImplProvider,
            userSettingsRepositoryImplProvider
        )
        provideAnalyticsProvider = DoubleCheck.provider(analyticsImplProvider as Provider<Analytics>)
        // The user repository combines the DAO, the UserApi and both settings repositories. The
        // cached field below is what crashlytics, login, lessons, deeplinks and workers read.
        userRepositoryImplProvider = UserRepositoryImplFactory(
            provideUserDaoProvider,
            provideUserApiProvider,
            userSettingsRepositoryImplProvider,
            appSettingsRepositoryImplProvider
        )
        provideUserRepositoryProvider = DoubleCheck.provider(userRepositoryImplProvider as Provider<UserRepository>)
        // Connection type, uncached. Crashlytics, the email client and the network-error recorder
        // can each read the current type rather than a value frozen at start-up.
        provideConnectionTypeProvider = NetworkTypeProvider(appModule, provideApplicationProvider)
        // Crashlytics logging combines the Firebase instance, the user repository, the app scope
        // and the connection type. The connection-type field is downcast to NetworkTypeProvider
        // here, so it must stay that type.
        crashlyticsImplProvider = CrashlyticsImplFactory(
            provideFirebaseCrashlyticsProvider,
            provideUserRepositoryProvider,
            provideApplicationCoroutineScopeProvider,
            provideConnectionTypeProvider as NetworkTypeProvider
        )
        provideCrashlyticsProvider = DoubleCheck.provider(crashlyticsImplProvider as Provider<CrashlyticsLogger>)
        // Uncached foreground flag whose factory takes the crashlytics logger. Resolving it can
        // therefore build the crashlytics chain down to the user repository and database.
        provideIsAppInForegroundProvider = AppForegroundProvider(appModule, provideCrashlyticsProvider)
        // The push presenter takes the application, the notification manager and the foreground
        // flag, downcast to AppForegroundProvider. Its cached wrapper is read by inject().
        pushNotificationPresenterImplProvider = PushNotificationPresenterImplFactory(
            provideApplicationProvider,
            provideNotificationManagerCompatProvider,
            provideIsAppInForegroundProvider as AppForegroundProvider
        )
        provideNotificationPresenterProvider =
            DoubleCheck.provider(pushNotificationPresenterImplProvider as Provider<PushNotificationPresenter>)
        // The pending-purchase worker factory takes the uncached billing view model and the cached
        // user repository, crashlytics and analytics, plus the settings factory.
        factoryProvider = VerifyPendingPurchaseWorkerFactory(
            productRepositoryImplProvider,
            provideUserRepositoryProvider,
            provideCrashlyticsProvider,
            provideAnalyticsProvider,
            appSettingsRepositoryImplProvider
        )
        provideDeviceApiProvider = DoubleCheck.provider(DeviceApiProvider(networkModule, provideRetrofitProvider))
        // The device repository pairs the device API on the main Retrofit with the settings
        // factory and the cached device name. Its cached wrapper feeds both the register worker
        // and DeviceRegisterImpl.
        deviceRepositoryImplProvider = DeviceRepositoryImplFactory(
            provideDeviceApiProvider,
            appSettingsRepositoryImplProvider,
            provideDeviceNameProvider
        )
        provideDeviceRepositoryProvider =
            DoubleCheck.provider(deviceRepositoryImplProvider as Provider<DeviceRepository>)
        // The device-register worker factory is uncached and takes the cached device repository
        // and the settings factory.
        factoryProvider2 = DeviceRegisterWorkerFactory(provideDeviceRepositoryProvider,
                appSettingsRepositoryImplProvider)
        // The UI-mode switcher is built from the settings factory alone. inject() first checks its
        // type when it stores the cached value on the application.
        uiModeSwitcherImplProvider = AppSettingsViewModelFactory(appSettingsRepositoryImplProvider)
        provideUiModeSwitcherProvider = DoubleCheck.provider(uiModeSwitcherImplProvider as Provider<UiModeSwitcher>)
        // Cached date-time source from a parameterless holder instance. The screenshot taker and
        // email client both read it.
        provideDateTimeProvider = DoubleCheck.provider(DateTimeProviderFactory.InstanceHolder.instance())
        // Screenshots use the date-time source and the crashlytics logger. The result is cached
        // below, so the email client gets one shared taker.
        screenshotTakerImplProvider = ScreenshotTakerImplFactory(
            provideDateTimeProvider,
            provideCrashlyticsProvider
        )
        provideScreenshotTakerProvider =
            DoubleCheck.provider(screenshotTakerImplProvider as Provider<ScreenshotTaker>)
        // Same AppVersionProvider class as provideAppVersionProvider but a separate DoubleCheck.
        // The headers and the email client therefore read two independently cached results.
        provideVersionNameProvider = DoubleCheck.provider(AppVersionProvider(appModule))
        // The build-number binding is served by ClientIdProvider. Only the email client and the
        // getProvideBuildNumberProvider accessor read it.
        provideBuildNumberProvider = DoubleCheck.provider(ClientIdProvider(appModule))
        provideBuildTimestampProvider = DoubleCheck.provider(BuildTimestampProvider(appModule))
        // The email client takes eleven providers: scope, crashlytics, user repository, date-time,
        // screenshots, device name, OS header, version name, build number, build timestamp and
        // connection type. Only the connection type among them is uncached.
        emailClientImplProvider = EmailClientImplFactory(
            provideApplicationCoroutineScopeProvider,
            provideCrashlyticsProvider,
            provideUserRepositoryProvider,
            provideDateTimeProvider,
            provideScreenshotTakerProvider,
            provideDeviceNameProvider,
            provideOsVersionHeaderProvider,
            provideVersionNameProvider,
            provideBuildNumberProvider,
            provideBuildTimestampProvider,
            provideConnectionTypeProvider
        )
        provideEmailClientProvider = DoubleCheck.provider(emailClientImplProvider as Provider<AnalyticsTracker>)
        // Network-error dialogs are recorded through the cached analytics together with the
        // uncached connection type.
        networkErrorDialogRecorderImplProvider = NetworkErrorDialogRecorderImplFactory(
            provideAnalyticsProvider,
            provideConnectionTypeProvider
        )
        provideNetworkErrorDialogRecorderProvider =
            DoubleCheck.provider(networkErrorDialogRecorderImplProvider as Provider<NetworkErrorDialogRecorder>)
        // Activity and fragment trackers come from parameterless holder instances and are cached.
        // The memory-card animator builds on the activity tracker.
        provideAnimationRunnerProvider = DoubleCheck.provider(ActivityTrackerFactory.InstanceHolder.instance())
        provideSuspendedAnimationRunnerProvider =
            DoubleCheck.provider(FragmentTrackerFactory.InstanceHolder.instance())
        // Uncached SDK integer, distinct from the cached OS-version header string. The speech
        // recognizer factory and the speech component-name and package bindings read it.
        provideOsVersionProvider = SdkVersionProvider(appModule)
        // Ticker, event bus and clock each come from a parameterless holder and are cached. The
        // learning timer below receives all three, and the lesson repository and engagement
        // controller share the same event bus.
        provideTickerProvider = DoubleCheck.provider(NoArgFactory.InstanceHolder.instance())
        provideEventBusProvider = DoubleCheck.provider(EventBusFactory.InstanceHolder.instance())
        provideCurrentTimeProvider = DoubleCheck.provider(StatelessFactory.InstanceHolder.instance())
        // The learning timer takes the UserApi, user repository, app scope, ticker, event bus and
        // clock. It is exposed only through the cached TaskScheduler-typed wrapper below.
        learningTimerImplProvider = LearningTimerFactory(
            provideUserApiProvider,
            provideUserRepositoryProvider,
            provideApplicationCoroutineScopeProvider,
            provideTickerProvider,
            provideEventBusProvider,
            provideCurrentTimeProvider
        )
        provideLessonTimerProvider = DoubleCheck.provider(learningTimerImplProvider as Provider<TaskScheduler>)
        // Classroom traffic has its own base URL and API key, both cached and separate from the
        // main API's.
        provideClassroomApiUrlProvider = DoubleCheck.provider(ClassroomUrlProvider(networkModule))
        provideClassroomApiKeyProvider = DoubleCheck.provider(ClassroomApiKeyProvider(networkModule))
        // Classroom headers take the API key plus the device, OS, IP, package, app-version and
        // settings inputs. Unlike the main headers interceptor, they take neither the power-save
        // flag nor UserDao.
        provideClassroomHeadersInterceptorProvider = DoubleCheck.provider(
            ClassroomHeadersInterceptorProvider(
                networkModule,
                provideClassroomApiKeyProvider,
                provideDeviceNameProvider, provideOsVersionHeaderProvider, provideIpAddressProvider,
                providePackageNameProvider, provideAppVersionProvider, appSettingsRepositoryImplProvider
            )
        )
        // The classroom client is built by OkHttpClientWithoutApiErrorProvider, which is also used
        // for the compatibility client. It takes no Gson, unlike the main OkHttpClientProvider.
        provideOkHttpClientForClassroomProvider = DoubleCheck.provider(
            OkHttpClientWithoutApiErrorProvider(
                networkModule, provideOkHttpClientBuilderProvider,
                provideLoggingInterceptorProvider, provideClassroomHeadersInterceptorProvider
            )
        )
        // Classroom Retrofit over the classroom client and base URL, with the shared Gson.
        // ClassroomApiFactory below is its only reader.
        provideRetrofitForClassroomProvider = DoubleCheck.provider(
            RetrofitClientFactory2(
                provideOkHttpClientForClassroomProvider, provideGsonProvider,
                provideClassroomApiUrlProvider, networkModule
            )
        )
        provideClassroomApiProvider = DoubleCheck.provider(
            ClassroomApiFactory(
                networkModule,
                provideRetrofitForClassroomProvider
            )
        )
        classroomRepositoryImplProvider = ClassroomRepositoryImplFactory(
            provideClassroomApiProvider
        )
        provideClassroomRepositoryProvider =
            DoubleCheck.provider(classroomRepositoryImplProvider as Provider<ClassroomRepository>)
        // Uncached vibrator. It is downcast to VibratorFactory in the wrapper's construction
        // below, so it must remain that type.
        provideVibratorProvider =
            VibratorFactory(appModule, provideApplicationProvider)
        // Vibration goes through the wrapper, which also takes the settings factory and the app
        // scope. The clipboard wrapper and voice input read its cached form.
        vibratorWrapperImplProvider = VibratorWrapperImplFactory(
            appSettingsRepositoryImplProvider,
            provideApplicationCoroutineScopeProvider,
            provideVibratorProvider as VibratorFactory
        )
        provideVibratorWrapperProvider = DoubleCheck.provider(vibratorWrapperImplProvider as Provider<VibrationHelper>)
        // Expression and content repositories each wrap an API on the main Retrofit and are cached
        // under their interfaces.
        provideExpressionApiProvider =
            DoubleCheck.provider(ExpressionApiProvider(networkModule, provideRetrofitProvider))
        expressionRepositoryImplProvider =
            ExpressionRepositoryImplFactory(provideExpressionApiProvider)
        provideExpressionRepositoryProvider =
            DoubleCheck.provider(expressionRepositoryImplProvider as Provider<ExpressionRepository>)
        provideContentApiProvider = DoubleCheck.provider(ContentApiProvider(networkModule, provideRetrofitProvider))
        contentRepositoryImplProvider = ContentRepositoryImplFactory(provideContentApiProvider)
        provideContentsRepositoryProvider =
            DoubleCheck.provider(contentRepositoryImplProvider as Provider<ContentRepository>)
        // Language code derived from the uncached current locale, itself uncached. The social
        // authenticator and survey URL receive this provider.
        provideCurrentLanguageCodeProvider = LocaleCodeFactory(appModule, provideCurrentLocaleProvider)
        // The OpenID issuer URI and redirect URI are both cached. OpenIdLoginServiceImplFactory
        // takes them in redirect-then-issuer order, and its result stays uncached.
        provideDktConnectIssuerUriProvider = DoubleCheck.provider(IdentityProviderUrlProvider(appModule))
        provideDktRedirectUriProvider =
            DoubleCheck.provider(DktRedirectUriProvider(appModule, provideApplicationProvider))
        dktIdentityProviderImplProvider = OpenIdLoginServiceImplFactory(
            provideDktRedirectUriProvider, provideDktConnectIssuerUriProvider
        )
        // Cached Android ID, read from the application once and passed to the social
        // authenticator.
        provideAndroidIdProvider = DoubleCheck.provider(AndroidIdFactory(appModule, provideApplicationProvider))
        // Two option-and-request pairs are built here, one for an already authorized account and
        // one for a new sign-in. Each request is built from its own cached option, and the login
        // service receives both requests.
        provideCredentialOptionForAuthorizedAccountProvider =
            DoubleCheck.provider(CredentialOptionAuthorizedProvider(appModule))
        provideCredentialRequestForAuthorizedAccountProvider = DoubleCheck.provider(
            CredentialRequestAuthorizedProvider(appModule, provideCredentialOptionForAuthorizedAccountProvider)
        )
        provideCredentialOptionForNewSignInProvider =
            DoubleCheck.provider(CredentialOptionNewSignInProvider(appModule))
        provideCredentialRequestForNewSignInProvider = DoubleCheck.provider(
            CredentialRequestNewSignInProvider(appModule, provideCredentialOptionForNewSignInProvider)
        )
        // The credential manager comes from a holder instance passed in directly, not cached in a
        // field of this component.
        googleLoginServiceImplProvider = GoogleLoginServiceImplFactory(
            CredentialManager.InstanceHolder.instance(),
            provideCredentialRequestForAuthorizedAccountProvider, provideCredentialRequestForNewSignInProvider
        )
        provideGoogleLoginServiceProvider =
            DoubleCheck.provider(googleLoginServiceImplProvider as Provider<GoogleLoginService>)
        // The social authenticator combines the user repository, the uncached OpenID login
        // service, the language code, Android ID, device name and the cached Google login service.
        provideSocialAuthenticatorProvider = DoubleCheck.provider(
            SocialAuthenticatorFactory(
                appModule,
                provideUserRepositoryProvider,
                dktIdentityProviderImplProvider,
                provideCurrentLanguageCodeProvider,
                provideAndroidIdProvider,
                provideDeviceNameProvider,
                provideGoogleLoginServiceProvider
            )
        )
        // Uncached. DeviceRegisterImpl is reachable only through getDeviceRegisterImplProvider and
        // its AppComponent forwarder.
        deviceRegisterImplProvider = DeviceRegisterImplFactory(
            appSettingsRepositoryImplProvider,
            provideDeviceRepositoryProvider
        )
        provideNotificationApiProvider =
            DoubleCheck.provider(NotificationApiProvider(networkModule, provideRetrofitProvider))
        // The notification repository reports through crashlytics as well as calling the
        // notification API on the main Retrofit.
        notificationRepositoryImplProvider = NotificationRepositoryImplFactory(
            provideNotificationApiProvider,
            provideCrashlyticsProvider
        )
        provideNotificationRepositoryProvider =
            DoubleCheck.provider(notificationRepositoryImplProvider as Provider<NotificationRepository>)
        provideLessonApiProvider = DoubleCheck.provider(LessonApiProvider(networkModule, provideRetrofitProvider))
        // The lesson repository receives LessonConfig's holder instance directly, together with
        // the lesson API, the user repository and the shared event bus.
        lessonRepositoryImplProvider = LessonRepositoryImplFactory(
            provideLessonApiProvider,
            LessonConfig.InstanceHolder.instance(),
            provideUserRepositoryProvider,
            provideEventBusProvider
        )
        provideLessonRepositoryProvider =
            DoubleCheck.provider(lessonRepositoryImplProvider as Provider<LessonRepository>)
        // Cached SharedPreferences. Its only reader is the legacy migrator, which moves data into
        // the user repository using the shared Gson.
        provideSharedPreferencesProvider =
            DoubleCheck.provider(SharedPreferencesProvider(appModule, provideApplicationProvider))
        legacyMigratorImplProvider = LegacyMigratorImplFactory(
            provideSharedPreferencesProvider,
            provideUserRepositoryProvider,
            provideGsonProvider
        )
        provideLegacyMigratorProvider = DoubleCheck.provider(legacyMigratorImplProvider as Provider<LegacyMigrator>)
        // Default, shop-redirect and Play Store subscription parsers come from parameterless
        // holders. The five remaining parsers are built from the shared Gson.
        provideDefaultParserProvider = DoubleCheck.provider(DefaultParser.InstanceHolder.instance())
        // ClassroomJoinParserImpl is itself a provider taking the Gson provider. The cached field
        // below relabels it as a ParserStrategy provider by an unchecked cast.
        classroomJoinParserProvider = ClassroomJoinParserImpl(provideGsonProvider)
        provideClassroomJoinParserProvider =
            DoubleCheck.provider(classroomJoinParserProvider as Provider<ParserStrategy>)
        dktRedirectParserProvider = DktRedirectParserImpl(provideGsonProvider)
        provideDktRedirectParserProvider = DoubleCheck.provider(dktRedirectParserProvider as Provider<ParserStrategy>)
        publicAdministrationLoginParserProvider =
            PublicAdministrationLoginParserImpl(provideGsonProvider)
        providePublicAdministrationLoginParserProvider =
            DoubleCheck.provider(publicAdministrationLoginParserProvider as Provider<ParserStrategy>)
        provideShopRedirectParserProvider = DoubleCheck.provider(ShopRedirectParser.InstanceHolder.instance())
        providePlayStoreSubscriptionsRedirectParserProvider =
            DoubleCheck.provider(PlayStoreSubscriptionsRedirectParser.InstanceHolder.instance())
        neptunLoginParserProvider = NeptunLoginParserImpl(provideGsonProvider)
        provideNeptunLoginParserProvider =
            DoubleCheck.provider(neptunLoginParserProvider as Provider<ParserStrategy>)
        promotionCodeParserProvider = PromotionCodeParserImpl(provideGsonProvider)
        providePromotionCodeParserProvider =
            DoubleCheck.provider(promotionCodeParserProvider as Provider<ParserStrategy>)
        // The 8 and 0 size the builder for eight single-element providers and no collection
        // providers, matching the eight addProvider calls. Adding a parser means adding it here
        // and raising the first number.
        setOfDeeplinkParserProvider = SetFactory.builder<ParserStrategy>(8, 0)
            .addProvider(provideDefaultParserProvider)
            .addProvider(provideClassroomJoinParserProvider)
            .addProvider(provideDktRedirectParserProvider)
            .addProvider(providePublicAdministrationLoginParserProvider)
            .addProvider(provideShopRedirectParserProvider)
            .addProvider(providePlayStoreSubscriptionsRedirectParserProvider)
            .addProvider(provideNeptunLoginParserProvider)
            .addProvider(providePromotionCodeParserProvider)
            .build()
        // The deeplink processor receives the set provider downcast to SetFactory, which holds
        // because build() returns one.
        provideDeeplinkProcessorProvider = DoubleCheck.provider(
            DeeplinkProcessorFactory(
                appModule,
                setOfDeeplinkParserProvider as SetFactory<ParserStrategy>
            )
        )
        // The destination resolver depends only on the user repository. createDeeplinkHandler
        // combines it with the processor.
        destinationResolverImplProvider =
            DestinationResolverImplFactory(provideUserRepositoryProvider)
        provideDestinationResolverProvider =
            DoubleCheck.provider(destinationResolverImplProvider as Provider<DestinationResolver<DeeplinkAction>>)
        // Cached resource provider built from the application and the running-activity tracker.
        // Chatbot replies, the price-communication string and the URL bindings below read
        // resources through it.
        provideResourcesProvider = DoubleCheck.provider(
            ResourcesProvider(
                appModule,
                provideApplicationProvider,
                provideRunningActivityProvider
            )
        )
        // Terms, privacy-policy and public-administration URL strings are uncached. Each get()
        // goes back through the resource provider instead of keeping the first string.
        provideTermsUrlProvider = ResourceStringFactory(appModule, provideResourcesProvider)
        providePpUrlProvider = PpUrlProvider(appModule, provideResourcesProvider)
        providePublicAdministrationTermsUrlProvider =
            PublicAdministrationTermsUrlProvider(appModule, provideResourcesProvider)
        providePublicAdministrationPpUrlProvider =
            PublicAdministrationPpUrlProvider(appModule, provideResourcesProvider)
        // The subscription repository wraps a cached API on the main Retrofit and is cached under
        // its interface.
        provideSubscriptionApiProvider =
            DoubleCheck.provider(SubscriptionApiProvider(networkModule, provideRetrofitProvider))
        subscriptionRepositoryImplProvider =
            SubscriptionRepositoryImplFactory(provideSubscriptionApiProvider)
        provideSubscriptionRepositoryProvider =
            DoubleCheck.provider(subscriptionRepositoryImplProvider as Provider<SubscriptionRepository>)
        // The engagement controller takes crashlytics, the user and notification repositories, the
        // uncached user-settings factory and the event bus. It stays uncached itself.
        userEngagementControllerImplProvider = UserEngagementControllerImplFactory(
            provideCrashlyticsProvider,
            provideUserRepositoryProvider,
            provideNotificationRepositoryProvider,
            userSettingsRepositoryImplProvider,
            provideEventBusProvider
        )
        // The clipboard wrapper uses the cached ClipboardManager together with the vibration
        // wrapper.
        provideClipboardManagerProvider =
            DoubleCheck.provider(ClipboardManagerProvider(appModule, provideApplicationProvider))
        clipboardManagerWrapperImplProvider = ClipboardManagerWrapperImplFactory(
            provideClipboardManagerProvider,
            provideVibratorWrapperProvider
        )
        provideClipboardManagerWrapperProvider =
            DoubleCheck.provider(clipboardManagerWrapperImplProvider as Provider<ClipboardManagerWrapper>)
        // Toasts are built from the application alone and cached as one MessageDispatcher.
        toastManagerImplProvider = ToastManagerImplFactory(provideApplicationProvider)
        provideToastManagerProvider = DoubleCheck.provider(toastManagerImplProvider as Provider<MessageDispatcher>)
        // The fill-the-gap chain runs context, text builder, model factory. The first two are
        // cached, and the model factory stays uncached, reached through
        // getFillTheGapModelFactoryImplProvider.
        provideFillTheGapContextProvider = DoubleCheck.provider(FillTheGapContextFactory.InstanceHolder.instance())
        fillTheGapSolvingFieldTextBuilderImplProvider =
            FillTheGapSolvingFieldTextBuilderImplFactory(provideFillTheGapContextProvider)
        provideFillTheGapSolvingFieldTextBuilderProvider = DoubleCheck.provider(
            fillTheGapSolvingFieldTextBuilderImplProvider as Provider<FillTheGapSolvingFieldTextBuilder>
        )
        fillTheGapModelFactoryImplProvider =
            FillTheGapModelFactoryImplFactory(provideFillTheGapSolvingFieldTextBuilderProvider)
        // The exercise repository wraps a cached API on the main Retrofit and is cached under its
        // interface.
        provideExerciseApiProvider = DoubleCheck.provider(ExerciseApiProvider(networkModule, provideRetrofitProvider))
        exerciseRepositoryImplProvider =
            ExerciseRepositoryImplFactory(provideExerciseApiProvider)
        provideExerciseRepositoryProvider =
            DoubleCheck.provider(exerciseRepositoryImplProvider as Provider<ExerciseRepository>)
        // A CoroutineContext binding built by ScopeProvider and cached. It is handed out through
        // getProvideIoContextProvider.
        provideIoContextProvider = DoubleCheck.provider(ScopeProvider(appModule))
        // Uncached ExoPlayer binding. The audio-player factory downcasts it to ExoPlayerProvider
        // and calls it whenever it builds a player.
        provideExoPlayerProvider = ExoPlayerProvider(appModule, provideApplicationProvider)
        audioPlayerImplProvider = AudioPlayerImplFactory(provideExoPlayerProvider as ExoPlayerProvider)
        providePrimaryAudioPlayerProvider = DoubleCheck.provider(audioPlayerImplProvider as Provider<AudioPlayer>)
        // The correct-solution, incorrect-solution and chatbot-goal sound URIs come from three
        // separate factories and are each cached.
        provideCorrectSolutionResourceUriProvider = DoubleCheck.provider(RawResourceUriProvider(appModule))
        provideIncorrectSolutionResourceUriProvider =
            DoubleCheck.provider(IncorrectSolutionResourceUriProvider(appModule))
        // Cached AudioManager. The volume provider is the only binding built on it.
        provideAudioManagerProvider = DoubleCheck.provider(AudioManagerFactory(appModule, provideApplicationProvider))
        audioVolumeProviderImplProvider = AudioVolumeProviderImplFactory(provideAudioManagerProvider)
        provideAudioVolumeProvider =
            DoubleCheck.provider(audioVolumeProviderImplProvider as Provider<AudioVolumeProvider>)
        // The picture-finder animator comes from a parameterless holder and is cached. The
        // memory-card animator builds on the cached activity tracker.
        providePictureFinderLabelAnimatorProvider =
            DoubleCheck.provider(PictureFinderLabelAnimatorFactory.InstanceHolder.instance())
        memoryCardAnimatorImplProvider = MemoryCardAnimatorImplFactory(provideAnimationRunnerProvider)
        provideMemoryCardAnimatorProvider =
            DoubleCheck.provider(memoryCardAnimatorImplProvider as Provider<MemoryCardAnimator>)
        // Uncached slow-playback strategy built from the user-settings factory and handed out
        // through its accessor.
        slowAudioPlaybackStrategyImplProvider =
            SlowAudioPlaybackStrategyImplFactory(userSettingsRepositoryImplProvider)
        // Service availability and the recognizer component name are both uncached. The component
        // name, from TtsServiceNameProvider, depends on the SDK integer.
        provideIsNativeSpeechRecognitionServiceAvailableProvider =
            NativeSpeechAvailableProvider(appModule, provideApplicationProvider)
        provideNativeSrComponentNameProvider =
            TtsServiceNameProvider(appModule, provideOsVersionProvider)
        // The native recognizer factory takes the application and the component-name provider
        // downcast to TtsServiceNameProvider.
        nativeSpeechRecognizerFactoryImplProvider = NativeSpeechRecognizerFactory(
            provideApplicationProvider, provideNativeSrComponentNameProvider as TtsServiceNameProvider
        )
        // Uncached SpeechRecognizer binding, built from the native factory downcast to
        // NativeSpeechRecognizerFactory.
        provideNativeSpeechRecognizerProvider = NativeSpeechRecognizerProvider(
            appModule,
            nativeSpeechRecognizerFactoryImplProvider as NativeSpeechRecognizerFactory
        )
        // The Android recognizer factory combines the SDK integer, the availability flag, the
        // speech helper's holder instance, analytics and the uncached SpeechRecognizer binding.
        androidSpeechRecognizerFactoryProvider = AndroidSpeechRecognizerFactory(
            provideOsVersionProvider,
            provideIsNativeSpeechRecognitionServiceAvailableProvider as NativeSpeechAvailableProvider,
            SpeechRecognizerHelper.InstanceHolder.instance(),
            provideAnalyticsProvider,
            provideNativeSpeechRecognizerProvider
        )
        // The prompt provider reads from the application. The OpenAI repository below combines it
        // with the OpenAI API.
        promptProviderImplProvider = PromptProviderImplFactory(provideApplicationProvider)
        // Every binding in the crypto chain is cached: an IV string and its IvParameterSpec, a key
        // string and its SecretKeySpec, and the Cipher. SecretImpl combines the three objects with
        // crashlytics.
        provideOpenAIApiUrlProvider = DoubleCheck.provider(OpenAiUrlProvider(networkModule))
        provideDecryptInitVectorProvider = DoubleCheck.provider(SaltProvider(cryptoModule))
        provideIvParameterSpecProvider =
            DoubleCheck.provider(IvParameterSpecFactory(cryptoModule, provideDecryptInitVectorProvider))
        provideDecryptKeyProvider = DoubleCheck.provider(KeyMaterialProvider(cryptoModule))
        provideSecretKeySpecProvider =
            DoubleCheck.provider(SecretKeySpecFactory(cryptoModule, provideDecryptKeyProvider))
        provideChiperProvider = DoubleCheck.provider(CipherProvider(cryptoModule))
        secretImplProvider = SecretImplFactory(
            provideChiperProvider,
            provideIvParameterSpecProvider,
            provideSecretKeySpecProvider,
            provideCrashlyticsProvider
        )
        provideSecretProvider = DoubleCheck.provider(secretImplProvider as Provider<Secret>)
        // The OpenAI headers interceptor takes the settings factory and the cached Secret.
        // Building it pulls in the crypto chain above.
        provideOpenAiHeadersInterceptorProvider = DoubleCheck.provider(
            OpenAiHeadersInterceptorProvider(
                networkModule,
                appSettingsRepositoryImplProvider,
                provideSecretProvider
            )
        )
        // The OpenAI client has its own headers interceptor, so main-API headers are not added to
        // OpenAI calls. Its argument order puts the interceptor first and the module last.
        provideOkHttpClientForOpenAiServicesProvider = DoubleCheck.provider(
            OpenAiOkHttpClientProvider(
                provideOpenAiHeadersInterceptorProvider,
                provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider, networkModule
            )
        )
        // OpenAI Retrofit over the OpenAI client and URL. Only the OpenAI API binding reads it.
        provideRetrofitForOpenAiProvider = DoubleCheck
            .provider(RetrofitClientFactory2(
                provideOkHttpClientForOpenAiServicesProvider,
                provideGsonProvider,
                provideOpenAIApiUrlProvider, networkModule))
        provideOpenAiApiProvider =
            DoubleCheck.provider(OpenAiApiProvider(networkModule, provideRetrofitForOpenAiProvider))
        // Uncached OpenAI repository. The OpenAI speech recognizer factory is its only consumer
        // here.
        openAiRepositoryImplProvider =
            OpenAiRepositoryImplFactory(provideOpenAiApiProvider, promptProviderImplProvider)
        // One cached recording path serves both the media-storage factory and the recorded-file
        // binding, so recordings and the file read back point to the same location.
        provideMediaRecorderFilePathProvider =
            DoubleCheck.provider(MediaRecorderFilePathProvider(appModule, provideApplicationProvider))
        mediaRecorderFactoryImplProvider =
            ContextPathFactory(provideMediaRecorderFilePathProvider, provideApplicationProvider)
        // Uncached MediaRecorder binding built from the media-storage factory, downcast to
        // ContextPathFactory.
        provideMediaRecorderProvider =
            MediaRecorderProvider(appModule, mediaRecorderFactoryImplProvider as ContextPathFactory)
        provideRecordedAudioFileProvider = DoubleCheck.provider(
            RecordedAudioFileProvider(
                appModule,
                provideMediaRecorderFilePathProvider
            )
        )
        // The speech recorder uses the cached recorded file, the uncached MediaRecorder and
        // analytics. Its factory is downcast to SpeechRecorderImplFactory in the next
        // construction.
        speechRecorderImplProvider = SpeechRecorderImplFactory(
            provideRecordedAudioFileProvider,
            provideMediaRecorderProvider,
            provideAnalyticsProvider
        )
        // The OpenAI speech recognizer path is built from the OpenAI repository and the speech
        // recorder.
        openAiSpeechRecognizerFactoryProvider = OpenAiRecognizerFactoryProvider(
            openAiRepositoryImplProvider, speechRecorderImplProvider as SpeechRecorderImplFactory
        )
        // Native and OpenAI recognizer factories are joined in one selector factory. It is
        // downcast to SpeechRecognizerFactory for voice input and must remain that type.
        speechRecognizerProviderImplProvider = SpeechRecognizerFactory(
            androidSpeechRecognizerFactoryProvider,
            openAiSpeechRecognizerFactoryProvider as OpenAiRecognizerFactoryProvider
        )
        provideSupervisorCoroutineJobProvider = ApplicationScopeProvider(appModule)
        // Voice input takes six providers: application, recognizer selector, settings factory,
        // supervisor scope, analytics and vibration. It is uncached, so every consumer of this
        // provider triggers a new factory call.
        speechRecognizerAdapterImplProvider = VoiceInputFactory(
            provideApplicationProvider,
            speechRecognizerProviderImplProvider as SpeechRecognizerFactory,
            appSettingsRepositoryImplProvider,
            provideSupervisorCoroutineJobProvider as ApplicationScopeProvider,
            provideAnalyticsProvider,
            provideVibratorWrapperProvider
        )
        // Permission requests are built from the application and cached under the
        // PermissionRequester interface.
        permissionRequesterImplProvider = PermissionRequesterImplFactory(provideApplicationProvider)
        provideRequestPermissionStrategyProvider =
            DoubleCheck.provider(permissionRequesterImplProvider as Provider<PermissionRequester>)
        provideSpecialCharacterProviderManagerProvider =
            DoubleCheck.provider(SpecialCharacterProviderManagerFactory.InstanceHolder.instance())
        // Uncached InputMethodManager, downcast to InputMethodManagerProvider in the keyboard
        // manager's construction.
        provideInputMethodManagerProvider = InputMethodManagerProvider(appModule, provideApplicationProvider)
        keyboardManagerImplProvider =
            KeyboardManagerImplFactory(provideInputMethodManagerProvider as InputMethodManagerProvider)
        provideKeyboardManagerProvider = DoubleCheck.provider(keyboardManagerImplProvider as Provider<KeyboardManager>)
        // The compatibility client reuses the main headers interceptor but is built by
        // OkHttpClientWithoutApiErrorProvider, like the classroom client.
        provideOkHttpClientWithoutApiErrorInterceptorProvider = DoubleCheck.provider(
            OkHttpClientWithoutApiErrorProvider(
                networkModule,
                provideOkHttpClientBuilderProvider,
                provideLoggingInterceptorProvider,
                provideHeadersInterceptorProvider
            )
        )
        // Same base URL and Gson as the main Retrofit, built on the compatibility client. The
        // standard chatbot API is its only reader.
        provideRetrofitForCompatibilityProvider = DoubleCheck.provider(
            RetrofitClientFactory2(
                provideOkHttpClientWithoutApiErrorInterceptorProvider,
                provideGsonProvider, provideApiUrlProvider, networkModule
            )
        )
        provideStandardChatbotApiProvider = DoubleCheck.provider(
            RetrofitServiceProvider(
                networkModule,
                provideRetrofitForCompatibilityProvider
            )
        )
        standardChatbotRepositoryProvider =
            StandardChatbotRepositoryImplFactory(provideStandardChatbotApiProvider)
        // The AI chatbot API sits on the main Retrofit. Both the AI chatbot repository and the
        // language-correction repository use it.
        provideAiChatbotApiProvider =
            DoubleCheck.provider(AiChatbotApiFactory(networkModule, provideRetrofitProvider))
        aiChatbotRepositoryProvider = AiChatbotRepositoryFactory(provideAiChatbotApiProvider)
        // The reply router picks between standard and AI chatbot repositories using the user
        // repository and resources. The AI repository field is downcast to
        // AiChatbotRepositoryFactory here.
        chatbotMessageSenderFactoryProvider = ChatbotReplierRouterFactory(
            provideUserRepositoryProvider,
            provideResourcesProvider,
            standardChatbotRepositoryProvider,
            aiChatbotRepositoryProvider as AiChatbotRepositoryFactory
        )
        provideChatbotMessageSenderFactoryProvider = DoubleCheck.provider(
            chatbotMessageSenderFactoryProvider as Provider<ChatbotReplier.ChatbotReplierFactory>
        )
        provideTextToSpeechApiUrlProvider = DoubleCheck.provider(TextToSpeechUrlProvider(networkModule))
        // The Google-services client gets Gson, a builder and logging but no headers interceptor.
        // API keys reach the text-to-speech adapter and the translation factory as separate
        // providers instead.
        provideOkHttpClientForGoogleServicesProvider = DoubleCheck.provider(
            GoogleServicesOkHttpClientProvider(
                networkModule,
                provideGsonProvider,
                provideOkHttpClientBuilderProvider,
                provideLoggingInterceptorProvider
            )
        )
        // Text-to-speech Retrofit built by RetrofitBuilderFactory over the Google-services client
        // and the text-to-speech URL.
        provideRetrofitForTextToSpeechProvider = DoubleCheck.provider(
            RetrofitBuilderFactory(
                provideOkHttpClientForGoogleServicesProvider,
                provideGsonProvider,
                provideTextToSpeechApiUrlProvider, networkModule
            )
        )
        provideTextToSpeechApiProvider =
            DoubleCheck.provider(
                ApiServiceProvider(
                    networkModule,
                    provideRetrofitForTextToSpeechProvider
                )
            )
        // Cached text-to-speech API key. The uncached adapter factory receives it together with
        // the API.
        provideTextToSpeechApiKeyProvider = DoubleCheck.provider(SpeechApiKeyProvider(networkModule))
        textToSpeechAdapterImplProvider =
            TextToSpeechProvider_Factory(provideTextToSpeechApiKeyProvider, provideTextToSpeechApiProvider)
        provideChatbotReachedGoalAudioResourceUriProvider = DoubleCheck.provider(RawResourceUriFactory(appModule))
        // The speech-speed factory comes from a parameterless holder and is cached.
        provideTextToSpeechFactoryProvider = DoubleCheck.provider(SingletonFactory.InstanceHolder.instance())
        // The Google Translate Retrofit shares the Google-services client with text-to-speech. It
        // is built by GsonRetrofitFactory from its own translate URL.
        provideGoogleTranslateApiUrlProvider = DoubleCheck.provider(TranslateUrlProvider(networkModule))
        provideRetrofitForGoogleTranslateProvider = DoubleCheck.provider(
            GsonRetrofitFactory(
                provideGoogleTranslateApiUrlProvider,
                provideGsonProvider,
                provideOkHttpClientForGoogleServicesProvider,
                networkModule
            )
        )
        provideGoogleTranslationApiProvider = DoubleCheck.provider(
            GoogleTranslationApiProvider(
                networkModule,
                provideRetrofitForGoogleTranslateProvider
            )
        )
        provideOpenAiTranslationApiProvider = DoubleCheck.provider(
            OpenAiTranslationApiProvider(
                networkModule,
                provideRetrofitProvider
            )
        )
        provideGoogleTranslateApiKeyProvider = DoubleCheck.provider(GoogleApiKeyProvider(networkModule))
        // The translation factory is uncached and receives the Google key, the Google translation
        // API and the OpenAI translation API.
        translationServiceFactoryProvider = TranslationServiceFactoryFactory(
            provideGoogleTranslateApiKeyProvider,
            provideGoogleTranslationApiProvider,
            provideOpenAiTranslationApiProvider
        )
        // The exercise-fragment and expression-item fragment factories come from parameterless
        // holders and are cached.
        provideExerciseFragmentFactoryProvider = DoubleCheck.provider(ComponentFactory.InstanceHolder.instance())
        provideExpressionItemFragmentFactoryProvider =
            DoubleCheck.provider(ExpressionItemFragmentFactoryInstance.InstanceHolder.instance())
        // The in-app review adapter comes from a parameterless holder and is cached.
        provideInAppReviewAdapterProvider = DoubleCheck.provider(InAppReviewAdapterFactory.InstanceHolder.instance())
        provideSecondaryAudioPlayerProvider = DoubleCheck.provider(audioPlayerImplProvider as Provider<AudioPlayer>)
        // The classroom privacy and table-of-contents links are uncached and resolve through the
        // resource provider on each get().
        provideClassroomPPLinkProvider = ClassroomPpLinkProvider(appModule, provideResourcesProvider)
        getClassroomTocLinkProvider = ClassroomTocLinkProvider(appModule, provideResourcesProvider)
        // The native recognizer package depends on the SDK integer and is uncached, like the
        // component name above.
        provideNativeSrPackageProvider = TtsPackageProvider(appModule, provideOsVersionProvider)
        // The survey URL combines the resource provider with the uncached language code and is
        // uncached itself.
        provideSurveyUrlProvider =
            SurveyUrlProvider(appModule, provideResourcesProvider, provideCurrentLanguageCodeProvider)
        // Language correction calls the AI chatbot API through its own repository, cached under
        // its interface.
        languageCorrectionRepositoryImplProvider =
            LanguageCorrectionRepositoryImplFactory(provideAiChatbotApiProvider)
        provideLanguageCorrectionRepositoryProvider = DoubleCheck.provider(
            languageCorrectionRepositoryImplProvider as Provider<LanguageCorrectionRepository>
        )
        // One cached WorkManager. Both createWorkScheduler and createWorkRequestScheduler wrap
        // this instance.
        provideWorkManagerProvider = DoubleCheck.provider(
            WorkManagerFactory(
                appModule, provideApplicationProvider))
        // The app-start logger takes the settings factory, the UserApi, the app scope and
        // crashlytics, and is cached under its interface.
        appStartLoggerImplProvider = AppStartLoggerImplFactory(
            appSettingsRepositoryImplProvider,
            provideUserApiProvider,
            provideApplicationCoroutineScopeProvider,
            provideCrashlyticsProvider
        )
        provideAppStartLoggerProvider = DoubleCheck.provider(appStartLoggerImplProvider as Provider<AppStartLogger>)
    }

    /**
     * The cast throws a ClassCastException for any ComponentCallbacks other than
     * BelririaApplication. The get() calls below are the first to build these cached objects, so
     * their whole dependency chains are created during this call.
     */
    override fun inject(callbacks: ComponentCallbacks) {
        (callbacks as BelririaApplication).injector = this.dispatchingAndroidInjector
        // This first get() builds the time logger with the app scope, UserApi and settings
        // factory. It also builds the network stack and database the UserApi needs.
        callbacks.appTimeLogger = provideAppTimeLoggerProvider.get()
        // Building the push presenter also builds the notification manager and foreground flag,
        // and through the flag can build the crashlytics chain.
        callbacks.pushNotificationPresenter = provideNotificationPresenterProvider.get()
        // The map holds the two worker-factory providers themselves, so no worker factory is built
        // here. ImmutableMap.of throws IllegalArgumentException if the two class keys were equal.
        callbacks.workerFactory = DelegatingWorkerFactory(
            ImmutableMap.of(
                VerifyPendingPurchaseWorker::class.java,
                factoryProvider,
                DeviceRegisterWorker::class.java,
                factoryProvider2
            )
        )
        // First point where the unchecked cast from AppSettingsViewModel to UiModeSwitcher is
        // checked. A mismatch throws ClassCastException here.
        callbacks.uiModeSwitcher = provideUiModeSwitcherProvider.get()
        // The cached AppsFlyer handle is stored, so any later reader of this binding gets the same
        // object as the application.
        callbacks.appsFlyerAnalytics = provideAppsFlyerAnalyticsProvider.get()
    }

    /**
     * Computed, not stored. Each read builds a new 86-entry map and a new
     * DispatchingAndroidInjector, so inject() and every AppComponent alias get distinct injector
     * objects over the same subcomponent-factory providers.
     */
    val dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
        get() {
            // The expected size equals the 86 puts below. buildOrThrow rejects a repeated class
            // key with IllegalArgumentException, so each screen class may appear once.
            val mapProviderFactoryBuilder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<Any>>(86)
            mapProviderFactoryBuilder.put(
                ProfileFragment::class.java,
                profileFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                PracticeFragment::class.java,
                practiceFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                PracticeExpressionsFragment::class.java,
                practiceExpressionsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                PracticeLessonsFragment::class.java,
                practiceLessonsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                WelcomeFragment::class.java,
                welcomeFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ThirdPartyLoginFragment::class.java,
                thirdPartyLoginFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                TermsAndConditionsFragment::class.java,
                termsAndConditionsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                OnboardingItemFragment::class.java,
                onboardingItemFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                StoryIntroFragment::class.java,
                storyIntroFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(LearnFragment::class.java, learnFragmentSubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(
                DebugLessonsFragment::class.java,
                debugLessonsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                DebugHomeFragment::class.java,
                debugHomeFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                FillTheGapFragment::class.java,
                fillTheGapFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                YouTubeChooserFragment::class.java,
                youTubeChooserFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                SingleChoiceFragment::class.java,
                singleChoiceFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                BriviRiaFragment::class.java,
                briviRiaFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                SoldeLioFragment::class.java,
                soldeLioFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                LessonTranscriptFragment::class.java,
                lessonTranscriptFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                DragAndDropFragment::class.java,
                dragAndDropFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                PictureFinderFragment::class.java,
                pictureFinderFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                PronunciationFragment::class.java,
                pronunciationFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(BlanksFragment::class.java, blanksFragmentSubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(
                WordPuzzleFragment::class.java,
                wordPuzzleFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                MemoryExerciseFragment::class.java,
                memoryExerciseFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                TrueOrFalsePictureFragment::class.java,
                trueOrFalsePictureFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                WhatIsOnThePictureFragment::class.java,
                whatIsOnThePictureFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ImageDescriptorFragment::class.java,
                imageDescriptorFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ChatbotFragment::class.java,
                chatbotFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                LessonItemContainerFragment::class.java,
                lessonItemContainerFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                MicrophonePermissionFragment::class.java,
                microphonePermissionFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                LessonIntroDialogFragment::class.java,
                lessonIntroDialogFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ConversationSpeedFragment::class.java,
                conversationSpeedFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ConversationGuideFragment::class.java,
                conversationGuideFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                LessonResultSummaryFragment::class.java,
                lessonResultSummaryFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                UserProgressSummaryFragment::class.java,
                userProgressSummaryFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ClassroomMenuFragment::class.java,
                classroomMenuFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ClassroomMenuLeaveFragment::class.java,
                classroomMenuLeaveFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                FlashCardsPagerFragment::class.java,
                flashCardsPagerFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                FlashCardFragment::class.java,
                flashCardFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ExpressionItemFragment::class.java,
                expressionItemFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                FlashCardBottomSheetFragment::class.java,
                flashCardBottomSheetFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                RendaToFragment::class.java,
                rendaToFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                LessonContentFragment::class.java,
                lessonContentFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                LanguageChooserFragment::class.java,
                languageChooserFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                AssignmentsFragment::class.java,
                assignmentsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ClassroomJoinFragment::class.java,
                classroomJoinFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ClassroomClassListFragment::class.java,
                classroomClassListFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                OnboardingItemContainerFragment::class.java,
                onboardingItemContainerFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(ChoiceFragment::class.java, choiceFragmentSubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(
                StudyPlanFragment::class.java,
                studyPlanFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                SettingsFragment::class.java,
                settingsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ExpressionListFragment::class.java,
                expressionListFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(ShopFragment::class.java, shopFragmentSubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(
                StoreErrorFragment::class.java,
                storeErrorFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                PriceCommunicationFragment::class.java,
                priceCommunicationFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                FamilyProductInfoFragment::class.java,
                familyProductInfoFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(InfoFragment::class.java, infoFragmentSubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(
                ProDetailsFragment::class.java,
                proDetailsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                InstitutionalLoginFragment::class.java,
                institutionalLoginFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ProWelcomeFragment::class.java,
                proWelcomeFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                DiscountSuccessFragment::class.java,
                discountSuccessFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                UiModeSwitcherFragment::class.java,
                uiModeSwitcherFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                SalesFragment::class.java,
                salesFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                DktOffboardingFragment::class.java,
                dktOffboardingFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                TrialExplainerFragment::class.java,
                trialExplainerFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                LeaveReviewFragment::class.java,
                leaveReviewFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                UpdateVersionFragment::class.java,
                updateVersionFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                InAppMessageFragment::class.java,
                inAppMessageFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                ConsentModeSettingsFragment::class.java,
                consentModeSettingsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                OnboardingSalesFragment::class.java,
                onboardingSalesFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                LanguageCorrectionFragment::class.java,
                languageCorrectionFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                SearchLessonsFragment::class.java,
                searchLessonsFragmentSubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                DrariRiaFragment::class.java,
                drariRiaFragmentSubcomponentFactoryProvider
            )
            // Activities follow the fragments, twelve of them, and the push notification service
            // is the last entry.
            mapProviderFactoryBuilder.put(DashboardActivity::class.java, dashboardActivitySubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(OnboardingActivity::class.java, onboardingActivitySubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(WebViewActivity::class.java, webViewActivitySubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(DebugActivity::class.java, debugActivitySubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(LessonActivity::class.java, lessonActivitySubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(ClassroomActivity::class.java, classroomActivitySubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(SettingsActivity::class.java, settingsActivitySubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(
                ExpressionListActivity::class.java,
                expressionListActivitySubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(ShopActivity::class.java, shopActivitySubcomponentFactoryProvider)
            mapProviderFactoryBuilder.put(
                InstitutionalUserActivity::class.java,
                institutionalUserActivitySubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                VeltaRexActivity::class.java,
                veltaRexActivitySubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                SearchLessonsActivity::class.java,
                searchLessonsActivitySubcomponentFactoryProvider
            )
            mapProviderFactoryBuilder.put(
                PushNotificationService::class.java,
                pushNotificationServiceSubcomponentFactoryProvider
            )
            // The second map would key injector factories by class name and is left empty, so
            // lookups use the Class-keyed map alone. The cast is unchecked and relies on every
            // value provider yielding an AndroidInjector.Factory.
            return DispatchingAndroidInjector_Factory.newInstance<Any>(
                mapProviderFactoryBuilder.buildOrThrow()
                    as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>,
                ImmutableMap.of<String, javax.inject.Provider<AndroidInjector.Factory<*>>>()
            )
        }

    companion object {
        @JvmStatic
        fun getProvideDeviceRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideDeviceRepositoryProvider

        @JvmStatic
        fun getUserSettingsRepositoryImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.userSettingsRepositoryImplProvider

        @JvmStatic
        fun getProvideEmailClientProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideEmailClientProvider

        /**
         * Builds a repository directly from the cached proto DataStore and unique-id generator
         * instead of through appSettingsRepositoryImplProvider. Each call returns a new object,
         * but it shares those two cached objects with repositories the factory builds.
         */
        @JvmStatic
        fun createAppSettingsRepositoryImpl(appComponentImpl: AppComponentImpl): AppSettingsRepository {
            return AppSettingsRepository(
                appComponentImpl.provideProtoDataStoreProvider.get(),
                appComponentImpl.provideUniqueIdProvider.get()
            )
        }

        @JvmStatic
        fun getProvideEventBusProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideEventBusProvider

        /**
         * Each call builds a new handler over the cached deeplink processor, user repository and
         * destination resolver. The first call also builds the parser set and every parser in it.
         */
        @JvmStatic
        fun createDeeplinkHandler(appComponentImpl: AppComponentImpl): DeeplinkHandler {
            return DeeplinkHandler(
                appComponentImpl.provideDeeplinkProcessorProvider.get(),
                appComponentImpl.provideUserRepositoryProvider.get(),
                appComponentImpl.provideDestinationResolverProvider.get()
            )
        }

        @JvmStatic
        fun getProvideExerciseFragmentFactoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideExerciseFragmentFactoryProvider

        /**
         * Each call returns a new DeviceRegisterWorkScheduler. All of them wrap the one cached
         * WorkManager.
         */
        @JvmStatic
        fun createWorkScheduler(appComponentImpl: AppComponentImpl): DeviceRegisterWorkScheduler {
            return DeviceRegisterWorkScheduler(appComponentImpl.provideWorkManagerProvider.get())
        }

        @JvmStatic
        fun getProvideExerciseRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideExerciseRepositoryProvider

        /** Resolves a fixed string resource through the resource provider. */
        @JvmStatic
        fun provideResourceString(appComponentImpl: AppComponentImpl): String {
            // Looked up on every call rather than cached, so the string follows whatever the
            // resource provider returns at that moment. checkNotNullFromProvides throws
            // NullPointerException if getString yields null.
            val resourceProvider = appComponentImpl.provideResourcesProvider.get()
            return Preconditions.checkNotNullFromProvides(resourceProvider.getString(R.string.price_communication_source))
        }

        @JvmStatic
        fun getProvideExpressionItemFragmentFactoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideExpressionItemFragmentFactoryProvider

        /**
         * Each call returns a new WorkRequestScheduler over the same cached WorkManager used by
         * createWorkScheduler.
         */
        @JvmStatic
        fun createWorkRequestScheduler(appComponentImpl: AppComponentImpl): WorkRequestScheduler {
            return WorkRequestScheduler(appComponentImpl.provideWorkManagerProvider.get())
        }

        @JvmStatic
        fun getProvideExpressionRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideExpressionRepositoryProvider

        @JvmStatic
        fun getProvideFillTheGapContextProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideFillTheGapContextProvider

        @JvmStatic
        fun getProvideFirebaseAnalyticsProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideFirebaseAnalyticsProvider

        @JvmStatic
        fun getProvideFlavorProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideFlavorProvider

        @JvmStatic
        fun getProvideInAppReviewAdapterProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideInAppReviewAdapterProvider

        @JvmStatic
        fun getProvideIncorrectSolutionResourceUriProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideIncorrectSolutionResourceUriProvider

        @JvmStatic
        fun getProvideIoContextProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideIoContextProvider

        @JvmStatic
        fun getProvideKeyboardManagerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideKeyboardManagerProvider

        @JvmStatic
        fun getProvideLanguageCorrectionRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideLanguageCorrectionRepositoryProvider

        @JvmStatic
        fun getProvideLegacyMigratorProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideLegacyMigratorProvider

        @JvmStatic
        fun getProvideLessonRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideLessonRepositoryProvider

        @JvmStatic
        fun getProvideLessonTimerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideLessonTimerProvider

        /**
         * Returns the same field as getMemoryExerciseHelperProvider below, so both accessors hand
         * out one cached animator.
         */
        @JvmStatic
        fun getProvideMemoryCardAnimatorProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideMemoryCardAnimatorProvider

        /** The memory exercise's helper is the memory card animator. */
        @JvmStatic
        fun getMemoryExerciseHelperProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideMemoryCardAnimatorProvider

        @JvmStatic
        fun getProvideNativeSrPackageProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideNativeSrPackageProvider

        @JvmStatic
        fun getProvideNetworkErrorDialogRecorderProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideNetworkErrorDialogRecorderProvider

        @JvmStatic
        fun getProvideNotificationManagerCompatProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideNotificationManagerCompatProvider

        @JvmStatic
        fun getProvideNotificationPresenterProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideNotificationPresenterProvider

        @JvmStatic
        fun getProvideNotificationRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideNotificationRepositoryProvider

        @JvmStatic
        fun getProvideOsVersionProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideOsVersionProvider

        @JvmStatic
        fun getProvidePictureFinderLabelAnimatorProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.providePictureFinderLabelAnimatorProvider

        @JvmStatic
        fun getProvidePpUrlProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.providePpUrlProvider

        @JvmStatic
        fun getProvidePrimaryAudioPlayerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.providePrimaryAudioPlayerProvider

        /**
         * Returns the appComponentImpl field, which is always the component itself, so the result
         * is the argument.
         */
        @JvmStatic
        fun getAppComponentImpl(appComponentImpl: AppComponentImpl) =
            appComponentImpl.appComponentImpl

        @JvmStatic
        fun getProvidePublicAdministrationPpUrlProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.providePublicAdministrationPpUrlProvider

        /**
         * Exposes the module passed to the constructor. It is the only module kept as a field; the
         * crypto, network and database modules are used during construction alone.
         */
        @JvmStatic
        fun getAppModule(appComponentImpl: AppComponentImpl) =
            appComponentImpl.appModule

        @JvmStatic
        fun getProvidePublicAdministrationTermsUrlProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.providePublicAdministrationTermsUrlProvider

        /**
         * Returns the uncached settings factory. Callers that call get() repeatedly get a factory
         * call each time, all over the shared DataStore.
         */
        @JvmStatic
        fun getAppSettingsRepositoryImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.appSettingsRepositoryImplProvider

        @JvmStatic
        fun getProvideRequestPermissionStrategyProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideRequestPermissionStrategyProvider

        /**
         * Uncached provider. Each get() asks DeviceRegisterImplFactory again, using the settings
         * factory and the cached device repository.
         */
        @JvmStatic
        fun getDeviceRegisterImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.deviceRegisterImplProvider

        @JvmStatic
        fun getProvideResourcesProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideResourcesProvider

        @JvmStatic
        fun getFillTheGapModelFactoryImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.fillTheGapModelFactoryImplProvider

        @JvmStatic
        fun getProvideSecondaryAudioPlayerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideSecondaryAudioPlayerProvider

        @JvmStatic
        fun getGetClassroomTocLinkProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.getClassroomTocLinkProvider

        @JvmStatic
        fun getProvideSocialAuthenticatorProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideSocialAuthenticatorProvider

        /**
         * Returns the uncached billing view-model provider, the same one the pending-purchase
         * worker factory holds.
         */
        @JvmStatic
        fun getProductRepositoryImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.productRepositoryImplProvider

        @JvmStatic
        fun getProvideSpecialCharacterProviderManagerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideSpecialCharacterProviderManagerProvider

        @JvmStatic
        fun getProvideAnalyticsProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideAnalyticsProvider

        @JvmStatic
        fun getProvideSubscriptionRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideSubscriptionRepositoryProvider

        @JvmStatic
        fun getProvideAnimationRunnerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideAnimationRunnerProvider

        @JvmStatic
        fun getProvideSurveyUrlProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideSurveyUrlProvider

        @JvmStatic
        fun getProvideAppLocaleControllerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideAppLocaleControllerProvider

        @JvmStatic
        fun getProvideSuspendedAnimationRunnerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideSuspendedAnimationRunnerProvider

        @JvmStatic
        fun getProvideAppStartLoggerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideAppStartLoggerProvider

        @JvmStatic
        fun getProvideSystemLanguageCodeWithEnglishFallbackProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideSystemLanguageCodeWithEnglishFallbackProvider

        /**
         * The lifecycle-based scope, not the supervisor scope that voice input uses.
         */
        @JvmStatic
        fun getProvideApplicationCoroutineScopeProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideApplicationCoroutineScopeProvider

        @JvmStatic
        fun getProvideTermsUrlProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideTermsUrlProvider

        @JvmStatic
        fun getProvideAudioVolumeProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideAudioVolumeProvider

        @JvmStatic
        fun getProvideTextToSpeechFactoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideTextToSpeechFactoryProvider

        @JvmStatic
        fun getProvideBuildNumberProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideBuildNumberProvider

        @JvmStatic
        fun getProvideTickerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideTickerProvider

        @JvmStatic
        fun getProvideChatbotMessageSenderFactoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideChatbotMessageSenderFactoryProvider

        @JvmStatic
        fun getProvideToastManagerProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideToastManagerProvider

        @JvmStatic
        fun getProvideChatbotReachedGoalAudioResourceUriProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideChatbotReachedGoalAudioResourceUriProvider

        @JvmStatic
        fun getProvideUiModeSwitcherProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideUiModeSwitcherProvider

        @JvmStatic
        fun getProvideClassroomPPLinkProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideClassroomPPLinkProvider

        @JvmStatic
        fun getProvideUniqueIdProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideUniqueIdProvider

        @JvmStatic
        fun getProvideClassroomRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideClassroomRepositoryProvider

        @JvmStatic
        fun getProvideUserRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideUserRepositoryProvider

        @JvmStatic
        fun getProvideClipboardManagerWrapperProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideClipboardManagerWrapperProvider

        @JvmStatic
        fun getProvideVersionNameProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideVersionNameProvider

        @JvmStatic
        fun getProvideContentsRepositoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideContentsRepositoryProvider

        @JvmStatic
        fun getProvideVibratorWrapperProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideVibratorWrapperProvider

        @JvmStatic
        fun getProvideCorrectSolutionResourceUriProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideCorrectSolutionResourceUriProvider

        /**
         * Uncached strategy provider over the user-settings factory.
         */
        @JvmStatic
        fun getSlowAudioPlaybackStrategyImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.slowAudioPlaybackStrategyImplProvider

        @JvmStatic
        fun getProvideCrashlyticsProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideCrashlyticsProvider

        /**
         * Uncached voice-input provider. Each get() runs VoiceInputFactory again with the
         * recognizer selector and supervisor scope.
         */
        @JvmStatic
        fun getSpeechRecognizerAdapterImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.speechRecognizerAdapterImplProvider

        @JvmStatic
        fun getProvideCurrentLanguageCodeProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideCurrentLanguageCodeProvider

        /**
         * Uncached text-to-speech adapter provider over the cached API key and API.
         */
        @JvmStatic
        fun getTextToSpeechAdapterImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.textToSpeechAdapterImplProvider

        @JvmStatic
        fun getProvideDateTimeProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideDateTimeProvider

        /**
         * Uncached translation factory provider over the Google key and both translation APIs.
         */
        @JvmStatic
        fun getTranslationServiceFactoryProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.translationServiceFactoryProvider

        @JvmStatic
        fun getProvideDeeplinkProcessorProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.provideDeeplinkProcessorProvider

        /**
         * Uncached engagement controller provider. Its inputs, apart from user settings, are
         * cached.
         */
        @JvmStatic
        fun getUserEngagementControllerImplProvider(appComponentImpl: AppComponentImpl) =
            appComponentImpl.userEngagementControllerImplProvider
    }
}

/**
 * Base of [AppComponentImpl] under the names its subcomponents reach it by: the static provider
 * accessors without their "get" prefix, the component itself and its dispatching injector. Each
 * hands on to AppComponentImpl's own accessor.
 */
abstract class AppComponent {
    /**
     * Downcasts this to AppComponentImpl, so any other subclass throws ClassCastException here.
     * Each call reads the computed dispatchingAndroidInjector and so gets a freshly built
     * injector.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any> = (this as AppComponentImpl).dispatchingAndroidInjector

    /**
     * This and the two functions below only forward to androidInjector(), so each call also
     * returns a new injector.
     */
    fun createDispatchingAndroidInjector() = androidInjector()

    fun dispatchingAndroidInjectorOfObject() = androidInjector()

    fun getDispatchingAndroidInjectorOfActivity() = androidInjector()

    companion object {
        // appComponentImpl and componentOf are the same downcast under two names. Both throw
        // ClassCastException for any other AppComponent subclass.
        @JvmStatic
        fun appComponentImpl(component: AppComponent) = component as AppComponentImpl

        @JvmStatic
        fun componentOf(component: AppComponent) = component as AppComponentImpl

        // Returns the DeviceRegisterWorkScheduler that createWorkScheduler builds, a new one per
        // call over the cached WorkManager.
        @JvmStatic
        fun createCbWorkScheduler(component: AppComponent) =
            AppComponentImpl.createWorkScheduler(component as AppComponentImpl)

        // Forwards to provideResourceString, so it resolves the string on each call and throws
        // NullPointerException when the lookup returns null.
        @JvmStatic
        fun getResourceString(component: AppComponent) =
            AppComponentImpl.provideResourceString(component as AppComponentImpl)

        // This and the functions below cast the component and forward to the AppComponentImpl
        // accessor of the same name with a get prefix. They return the provider object, not a
        // value.
        @JvmStatic
        fun appSettingsRepositoryImplProvider(component: AppComponent) =
            AppComponentImpl.getAppSettingsRepositoryImplProvider(component as AppComponentImpl)

        @JvmStatic
        fun deviceRegisterImplProvider(component: AppComponent) =
            AppComponentImpl.getDeviceRegisterImplProvider(component as AppComponentImpl)

        @JvmStatic
        fun productRepositoryImplProvider(component: AppComponent) =
            AppComponentImpl.getProductRepositoryImplProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideAnalyticsProvider(component: AppComponent) =
            AppComponentImpl.getProvideAnalyticsProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideAnimationRunnerProvider(component: AppComponent) =
            AppComponentImpl.getProvideAnimationRunnerProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideAppLocaleControllerProvider(component: AppComponent) =
            AppComponentImpl.getProvideAppLocaleControllerProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideApplicationCoroutineScopeProvider(component: AppComponent) =
            AppComponentImpl.getProvideApplicationCoroutineScopeProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideAudioVolumeProvider(component: AppComponent) =
            AppComponentImpl.getProvideAudioVolumeProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideBuildNumberProvider(component: AppComponent) =
            AppComponentImpl.getProvideBuildNumberProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideClassroomRepositoryProvider(component: AppComponent) =
            AppComponentImpl.getProvideClassroomRepositoryProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideClipboardManagerWrapperProvider(component: AppComponent) =
            AppComponentImpl.getProvideClipboardManagerWrapperProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideContentsRepositoryProvider(component: AppComponent) =
            AppComponentImpl.getProvideContentsRepositoryProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideCorrectSolutionResourceUriProvider(component: AppComponent) =
            AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideCrashlyticsProvider(component: AppComponent) =
            AppComponentImpl.getProvideCrashlyticsProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideCurrentLanguageCodeProvider(component: AppComponent) =
            AppComponentImpl.getProvideCurrentLanguageCodeProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideDateTimeProvider(component: AppComponent) =
            AppComponentImpl.getProvideDateTimeProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideEmailClientProvider(component: AppComponent) =
            AppComponentImpl.getProvideEmailClientProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideEventBusProvider(component: AppComponent) =
            AppComponentImpl.getProvideEventBusProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideExerciseFragmentFactoryProvider(component: AppComponent) =
            AppComponentImpl.getProvideExerciseFragmentFactoryProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideExerciseRepositoryProvider(component: AppComponent) =
            AppComponentImpl.getProvideExerciseRepositoryProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideExpressionRepositoryProvider(component: AppComponent) =
            AppComponentImpl.getProvideExpressionRepositoryProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideFlavorProvider(component: AppComponent) =
            AppComponentImpl.getProvideFlavorProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideIncorrectSolutionResourceUriProvider(component: AppComponent) =
            AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideIoContextProvider(component: AppComponent) =
            AppComponentImpl.getProvideIoContextProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideLegacyMigratorProvider(component: AppComponent) =
            AppComponentImpl.getProvideLegacyMigratorProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideLessonRepositoryProvider(component: AppComponent) =
            AppComponentImpl.getProvideLessonRepositoryProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideLessonTimerProvider(component: AppComponent) =
            AppComponentImpl.getProvideLessonTimerProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideNativeSrPackageProvider(component: AppComponent) =
            AppComponentImpl.getProvideNativeSrPackageProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideNetworkErrorDialogRecorderProvider(component: AppComponent) =
            AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideNotificationRepositoryProvider(component: AppComponent) =
            AppComponentImpl.getProvideNotificationRepositoryProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideOsVersionProvider(component: AppComponent) =
            AppComponentImpl.getProvideOsVersionProvider(component as AppComponentImpl)

        @JvmStatic
        fun providePpUrlProvider(component: AppComponent) =
            AppComponentImpl.getProvidePpUrlProvider(component as AppComponentImpl)

        @JvmStatic
        fun providePrimaryAudioPlayerProvider(component: AppComponent) =
            AppComponentImpl.getProvidePrimaryAudioPlayerProvider(component as AppComponentImpl)

        @JvmStatic
        fun providePublicAdministrationPpUrlProvider(component: AppComponent) =
            AppComponentImpl.getProvidePublicAdministrationPpUrlProvider(component as AppComponentImpl)

        @JvmStatic
        fun providePublicAdministrationTermsUrlProvider(component: AppComponent) =
            AppComponentImpl.getProvidePublicAdministrationTermsUrlProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideResourcesProvider(component: AppComponent) =
            AppComponentImpl.getProvideResourcesProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideSocialAuthenticatorProvider(component: AppComponent) =
            AppComponentImpl.getProvideSocialAuthenticatorProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideSurveyUrlProvider(component: AppComponent) =
            AppComponentImpl.getProvideSurveyUrlProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideSuspendedAnimationRunnerProvider(component: AppComponent) =
            AppComponentImpl.getProvideSuspendedAnimationRunnerProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideSystemLanguageCodeWithEnglishFallbackProvider(component: AppComponent) =
            AppComponentImpl.getProvideSystemLanguageCodeWithEnglishFallbackProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideTermsUrlProvider(component: AppComponent) =
            AppComponentImpl.getProvideTermsUrlProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideToastManagerProvider(component: AppComponent) =
            AppComponentImpl.getProvideToastManagerProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideUserRepositoryProvider(component: AppComponent) =
            AppComponentImpl.getProvideUserRepositoryProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideVersionNameProvider(component: AppComponent) =
            AppComponentImpl.getProvideVersionNameProvider(component as AppComponentImpl)

        @JvmStatic
        fun provideVibratorWrapperProvider(component: AppComponent) =
            AppComponentImpl.getProvideVibratorWrapperProvider(component as AppComponentImpl)

        @JvmStatic
        fun slowAudioPlaybackStrategyImplProvider(component: AppComponent) =
            AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(component as AppComponentImpl)

        // Returns the uncached user-settings factory. Repositories obtained through it share the
        // cached preferences DataStore and settings API.
        @JvmStatic
        fun userSettingsRepositoryImplProvider(component: AppComponent) =
            AppComponentImpl.getUserSettingsRepositoryImplProvider(component as AppComponentImpl)
    }
}
