package lesson

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager
import androidx.media3.exoplayer.ExoPlayer
import api.LessonApi
import api.StandInApp
import api.UserApi
import app.animation.ActivityTracker
import app.clock.LearningTimer
import app.clock.SystemClock
import app.clock.TimerState
import app.di.DrariRiaModule
import app.di.LessonContentModule
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import di.AudioPlayerModule_ProvideAudioPlayerViewModelFactory
import di.LessonContentViewModelModule_ProvideLessonContentViewModelFactory
import di.LessonSharedViewModelModule_ProvideLessonSharedViewModelFactory
import di.YouTubePlayerModule_ProvideYouTubePlayerViewModelFactory
import youtube.YouTubeViewModelImpl_Factory
import lessoncontent.LessonContentViewModelImplFactory
import app.di.LessonItemContainerModule
import app.di.LessonItemContainerViewModelProvider
import app.di.LessonSharedViewModelProvider
import app.di.ProvideAudioPlayerViewModelFactory
import app.di.ProvideDropDownNotificationViewModelFactory
import app.feature.containers.LessonViewModel_Factory
import audio.AudioPlayerViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import exercisefragment.ComponentFactory
import notification.DropDownNotificationViewModelImpl
import app.di.DrariRiaSharedViewModelProvider
import app.di.DrariRiaViewModelProvider
import app.di.LessonIntroModule
import app.di.LessonResultSummaryViewModelFactory
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import audio.AudioPlayerImpl
import audio.AudioVolumeProviderImpl
import base.ScreenTestApp
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.LessonIntroDialogFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import di.LessonIntroViewModelModule_ProvideLessonSharedViewModelFactory
import di.LessonViewModelModule_ProvideLessonViewModelFactory
import drariria.DrariRiaViewModelImpl_Factory
import eventbus.EventBus
import java.io.File
import javax.inject.Provider
import keyboard.KeyboardManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lessonitem.LessonItemFactory
import lessonsummary.LessonResultSummaryViewModelImpl_Factory
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub
import tracking.AnalyticsFilter
import user.UserRepositoryImpl
import usersettings.LessonIntroData
import usersettings.UserSettingsRepositoryImpl
import vibration.VibratorWrapperImpl

/**
 * The lesson screens over the backend stand-in [stub]: the data layer, the lesson's real view
 * models built by their factories, and the injectors that set the screens' fields as their
 * subcomponents do. Crash reports and analytics events, which go to outside services in the app,
 * are kept in [errors] and [events].
 */
class LessonScreens(stub: BackendStub, folder: File) {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val app = StandInApp(stub, folder)
    val userSettings = UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore)
    private val userApi = app.retrofit.create(UserApi::class.java)
    val userRepository = UserRepositoryImpl(app.database.getUserDao(), userApi, userSettings, app.appSettings)
    val lessonRepository = LessonRepositoryImpl(app.retrofit.create(LessonApi::class.java), LessonItemFactory(), userRepository)
    val timer = LearningTimer(userApi, userRepository, scope, TimerState(), EventBus(), SystemClock())
    val audioManager = context.getSystemService(AudioManager::class.java)
    private val exoPlayer = ExoPlayer.Builder(context).build()
    val audioPlayer = AudioPlayerImpl(exoPlayer)
    /** One for the app, as its warning is shown once while the app runs. */
    val audioVolume = AudioVolumeProviderImpl(audioManager)
    val errors = mutableListOf<Throwable>()
    val events = mutableListOf<AnalyticsEvent>()

    val crashlytics = object : CrashlyticsLogger {
        override fun recordException(throwable: Throwable) {
            errors += throwable
        }
    }

    val analytics = object : Analytics {
        override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {
            this@LessonScreens.events += events
        }

        override fun <T : AnalyticsEvent> find(filter: AnalyticsFilter<T>): T? =
            events.lastOrNull { filter.eventClass.isInstance(it) }?.let { filter.eventClass.java.cast(it) }
    }

    val sharedViewModelFactory = LessonSharedViewModelImpl_Factory(
        Provider { crashlytics }, Provider { userRepository }, Provider { lessonRepository }, Provider { audioPlayer },
        Provider { userSettings }, Provider { app.appSettings }, Provider { "asset:///correct.wav" },
        Provider { "asset:///incorrect.wav" }, Provider { timer }, Provider { analytics },
        Provider { audioVolume },
    )

    /** Signs in a learner of [target] and marks the intros of [introsShown] as already shown. */
    fun signIn(target: LanguageRes = LanguageRes.EN, vararg introsShown: LessonIntroData) = runBlocking {
        userRepository.login(
            rememberMe = true, email = "eve@example.com", authToken = "google-id-token-eve",
            provider = AuthenticationProvider.GOOGLE, androidId = "device-7", languageCode = "hu", trial = false,
            freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
        ).first()
        userRepository.setLanguagePair(TargetLanguage(target, emptyList(), true), SourceLanguage(LanguageRes.HU)).first()
        if (introsShown.isNotEmpty()) userSettings.update(introsShown.associateWith { true }).first()
    }

    /** Registers the injectors of the lesson's screens with [testApp]. */
    fun register(testApp: ScreenTestApp) {
        testApp.inject(LessonActivity::class.java) { activity ->
            activity.viewModel = LessonViewModelModule_ProvideLessonViewModelFactory.provideLessonViewModel(activity, sharedViewModelFactory)
            activity.keyboardManager = KeyboardManagerImpl(context.getSystemService(InputMethodManager::class.java))
            activity.dateTimeProvider = DateTimeProvider()
            activity.animationRunner = ActivityTracker()
        }
        testApp.inject(LessonItemContainerFragment::class.java) { fragment ->
            fragment.androidInjector = testApp.dispatchingInjector()
            val vibrator = VibratorWrapperImpl(app.appSettings, scope, context.getSystemService(Vibrator::class.java))
            val module = LessonItemContainerModule()
            fragment.viewModel = LessonItemContainerViewModelProvider.provideLessonItemContainerViewModel(
                module, fragment,
                LessonViewModel_Factory(
                    { crashlytics }, { userRepository },
                    ProvideAudioPlayerViewModelFactory(module, { fragment }, { AudioPlayerViewModelImpl(crashlytics, userRepository, audioPlayer, vibrator) }),
                    { userSettings },
                    ProvideDropDownNotificationViewModelFactory(module, { fragment }, { DropDownNotificationViewModelImpl(crashlytics, userRepository) }),
                    { vibrator },
                )
            )
            fragment.sharedViewModel = LessonSharedViewModelProvider.provideLessonSharedViewModel(module, fragment, sharedViewModelFactory)
            fragment.helper = ComponentFactory.InstanceHolder.instance().get()
            fragment.animationRunner = ActivityTracker()
        }
        testApp.inject(LessonContentFragment::class.java) { fragment ->
            fragment.androidInjector = testApp.dispatchingInjector()
            val module = LessonContentModule()
            val vibrator = VibratorWrapperImpl(app.appSettings, scope, context.getSystemService(Vibrator::class.java))
            val audioPlayerViewModel = AudioPlayerModule_ProvideAudioPlayerViewModelFactory(
                module, { fragment }, { AudioPlayerViewModelImpl(crashlytics, userRepository, audioPlayer, vibrator) }
            )
            fragment.viewModel = LessonContentViewModelModule_ProvideLessonContentViewModelFactory.provideLessonContentViewModel(
                module, fragment,
                LessonContentViewModelImplFactory(
                    { crashlytics }, { userRepository },
                    YouTubePlayerModule_ProvideYouTubePlayerViewModelFactory(module, { fragment }, YouTubeViewModelImpl_Factory({ crashlytics }, { userRepository })),
                    audioPlayerViewModel
                )
            )
            fragment.sharedViewModel = LessonSharedViewModelModule_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(
                module, fragment, sharedViewModelFactory
            )
        }
        testApp.inject(DrariRiaFragment::class.java) { fragment ->
            fragment.androidInjector = testApp.dispatchingInjector()
            fragment.viewModel = DrariRiaViewModelProvider.provideDrariRiaViewModel(
                DrariRiaModule(), fragment,
                DrariRiaViewModelImpl_Factory(
                    Provider { crashlytics }, Provider { userRepository }, Provider { app.appSettings },
                    Provider { userSettings }, Provider { timer }, Provider { analytics },
                )
            )
            fragment.sharedViewModel = DrariRiaSharedViewModelProvider.provideDrariRiaSharedViewModel(
                DrariRiaModule(), fragment, sharedViewModelFactory
            )
        }
    }

    /** Registers the injectors of the lesson's intro and result screens with [testApp]. */
    fun registerIntroAndResult(testApp: ScreenTestApp) {
        testApp.inject(LessonIntroDialogFragment::class.java) { fragment ->
            fragment.androidInjector = testApp.dispatchingInjector()
            fragment.sharedViewModel = LessonIntroViewModelModule_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(
                LessonIntroModule(), fragment, sharedViewModelFactory
            )
        }
        testApp.inject(LessonResultSummaryFragment::class.java) { fragment ->
            fragment.androidInjector = testApp.dispatchingInjector()
            fragment.viewModel = LessonResultSummaryViewModelFactory.provideLessonResultSummaryViewModel(
                fragment,
                LessonResultSummaryViewModelImpl_Factory(
                    Provider { crashlytics }, Provider { userRepository }, Provider { lessonRepository },
                    Provider { analytics }, Provider { VibratorWrapperImpl(app.appSettings, scope, context.getSystemService(Vibrator::class.java)) },
                )
            )
            fragment.activityTracker = ActivityTracker()
        }
    }

    fun close() {
        exoPlayer.release()
        scope.cancel()
        app.close()
    }
}

/** The shared view model [activity] shows. */
val LessonActivity.sharedViewModel get() = viewModel as LessonSharedViewModelImpl
