/*
 * Builds the lesson's data layer by hand over a StandInApp backed by a BackendStub. It wires
 * settings, user and lesson repositories, a learning timer on its own IO scope, an
 * ExoPlayer-backed audio player and a volume provider. It also creates in-memory crash and
 * analytics recorders, and a LessonSharedViewModelImpl factory whose providers hand out these same
 * objects. signIn must run before screens that need a learner, and close releases the player, the
 * scope and the app.
 */
package lesson

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import android.media.AudioManager
import androidx.media3.exoplayer.ExoPlayer
import api.LessonApi
import api.StandInApp
import api.UserApi
import app.clock.LearningTimer
import app.clock.SystemClock
import app.clock.TimerState
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import audio.AudioPlayerImpl
import audio.AudioVolumeProviderImpl
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lessonitem.LessonItemFactory
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub
import tracking.AnalyticsFilter
import user.UserRepositoryImpl
import usersettings.LessonIntroData
import usersettings.UserSettingsRepositoryImpl

/**
 * The lesson over the backend stand-in [stub]: the data layer and the lesson's shared view model
 * built by its factory. Crash reports and analytics events, which go to outside services in the app,
 * are kept in [errors] and [events].
 */
class LessonScreens(stub: BackendStub, folder: File) {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * With the SupervisorJob, one failing child does not cancel the scope's other coroutines;
     * close() cancels them all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val app = StandInApp(stub, folder)
    val userSettings = UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore)
    private val userApi = app.retrofit.create(UserApi::class.java)
    val userRepository = UserRepositoryImpl(app.database.getUserDao(), userApi, userSettings, app.appSettings)
    val lessonRepository = LessonRepositoryImpl(app.retrofit.create(LessonApi::class.java), LessonItemFactory(), userRepository, EventBus())
    val timer = LearningTimer(userApi, userRepository, scope, TimerState(), EventBus(), SystemClock())
    val audioManager = context.getSystemService(AudioManager::class.java)
    /**
     * The ExoPlayer is kept so that close() can release it; AudioPlayerImpl only wraps it.
     */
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
        // this@LessonScreens is needed because the vararg parameter named events shadows the list;
        // += appends each of the array's events.
        override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {
            this@LessonScreens.events += events
        }

        // This returns the most recently logged event of the filter's class, cast to it, or null
        // when none was logged.
        override fun <T : AnalyticsEvent> find(filter: AnalyticsFilter<T>): T? =
            events.lastOrNull { filter.eventClass.isInstance(it) }?.let { filter.eventClass.java.cast(it) }
    }

    /**
     * Each Provider returns the same instance on every call, so every view model from this factory
     * shares one player, timer, recorder and repository set. The arguments are positional and
     * follow the factory's constructor order.
     */
    val sharedViewModelFactory = LessonSharedViewModelImpl_Factory(
        Provider { crashlytics }, Provider { userRepository }, Provider { lessonRepository }, Provider { audioPlayer },
        Provider { userSettings }, Provider { app.appSettings }, Provider { "asset:///correct.wav" },
        Provider { "asset:///incorrect.wav" }, Provider { timer }, Provider { analytics },
        Provider { audioVolume },
    )

    /** Signs in a learner of [target] and marks the intros of [introsShown] as already shown. */
    fun signIn(target: LanguageRes = LanguageRes.EN, vararg introsShown: LessonIntroData) = runBlocking {
        // Unlike LessonApp.signIn, this blocks the calling thread and does not idle the main
        // looper.
        userRepository.login(
            rememberMe = true, email = "eve@example.com", authToken = "google-id-token-eve",
            provider = AuthenticationProvider.GOOGLE, androidId = "device-7", languageCode = "hu", trial = false,
            freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
        ).first()
        userRepository.setLanguagePair(TargetLanguage(target, emptyList(), true), SourceLanguage(LanguageRes.HU)).first()
        // Each intro in introsShown is stored as true in a single update.
        if (introsShown.isNotEmpty()) userSettings.update(introsShown.associateWith { true }).first()
    }

    fun close() {
        exoPlayer.release()
        scope.cancel()
        app.close()
    }
}

/** The shared view model [activity] shows. */
val LessonActivity.sharedViewModel get() = viewModel as LessonSharedViewModelImpl
