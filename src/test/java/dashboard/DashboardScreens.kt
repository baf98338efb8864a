package dashboard

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import api.ClassroomApi
import api.ContentApi
import api.LessonApi
import api.NotificationApi
import api.StandInApp
import api.SubscriptionApi
import api.UserApi
import api.UserSettingsApi
import analytics.Analytics
import analytics.AnalyticsEvent
import app.animation.ActivityTracker
import app.animation.SuspendedAnimationRunnerImpl
import app.clock.LearningTimer
import app.clock.SystemClock
import app.clock.TimerState
import app.di.ClientHeadersInterceptor
import app.di.LanguageChooserModule
import app.di.LanguageChooserViewModelProvider_ProvideLanguageChooserViewModelFactory
import app.di.LearnViewModelProvider
import app.languagechooser.LanguageChooserViewModelImpl_Factory
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment
import app.di.ProfileViewModelProvider
import app.feature.profile.ProfileViewModelImpl_Factory
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.bumptech.glide.Glide
import notification.DropDownNotificationViewModelImpl
import app.di.RendaToViewModelFactory
import base.ScreenTestApp
import classroom.ClassroomRepositoryImpl
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl_Factory
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import content.ContentRepositoryImpl
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import deeplink.DeeplinkActionObserver
import di.DashboardActivityModule_ProvideViewModelFactory
import engagement.UserEngagementControllerImpl
import eventbus.EventBus
import flavor.Flavor
import java.io.File
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lesson.LessonRepositoryImpl
import lessonitem.LessonItemFactory
import notification.NotificationRepositoryImpl
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rendato.RendaToFactory
import resources.ResourceProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.BackendStub
import subscription.SubscriptionRepositoryImpl
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl
import vibration.VibratorWrapperImpl

/**
 * What the dashboard's screens run on in their tests: the backend stand-in, the app's data layer over it with a
 * signed-in learner, and each screen injected as its subcomponent would, its view model built by its real factory.
 */
class DashboardScreens(folder: File) {
    val stub: BackendStub = BackendStub(0).start()
    val app = StandInApp(stub, folder)
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val context: Context = RuntimeEnvironment.getApplication()
    val userApi: UserApi = app.retrofit.create(UserApi::class.java)
    val userSettings = UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore)
    val users = UserRepositoryImpl(app.database.getUserDao(), userApi, userSettings, app.appSettings)
    val content = ContentRepositoryImpl(app.retrofit.create(ContentApi::class.java))
    val lessons = LessonRepositoryImpl(app.retrofit.create(LessonApi::class.java), LessonItemFactory(), users)
    val subscriptions = SubscriptionRepositoryImpl(app.retrofit.create(SubscriptionApi::class.java))
    val classrooms = ClassroomRepositoryImpl(
        Retrofit.Builder().baseUrl(stub.url()).addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder().addInterceptor(
                    ClientHeadersInterceptor("com.belriria.student", "1.0", "Pixel 8", "127.0.0.1", "35", "key", app.appSettings)
                ).build()
            )
            .build().create(ClassroomApi::class.java)
    )
    val eventBus = EventBus()
    val crashlytics = object : CrashlyticsLogger {
        override fun recordException(throwable: Throwable) {}
    }

    /** The events logged, in order. */
    val analyticsEvents = mutableListOf<AnalyticsEvent>()
    val analytics = object : Analytics {
        override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {
            analyticsEvents += events
        }
    }
    val timer = LearningTimer(userApi, users, scope, TimerState(), eventBus, SystemClock())
    val vibrator = VibratorWrapperImpl(app.appSettings, scope, context.getSystemService(Vibrator::class.java))
    val engagement = UserEngagementControllerImpl(
        crashlytics, users, NotificationRepositoryImpl(app.retrofit.create(NotificationApi::class.java), crashlytics), userSettings, eventBus
    )

    /** The deep link the app was opened with, handed to the screen that takes it. */
    var deeplink: DeeplinkAction? = null
    private val deeplinkActionObserver = object : DeeplinkActionObserver {
        override fun setUp(lifecycleOwner: androidx.lifecycle.LifecycleOwner, onAction: (DeeplinkAction) -> Any?) {
            deeplink?.let { if (onAction(it) != false) deeplink = null }
        }
    }

    val user: User = runBlocking {
        users.login(
            rememberMe = true, email = "ann@example.com", authToken = "google-id-token-ann",
            provider = AuthenticationProvider.GOOGLE, androidId = "device-1", languageCode = "hu", trial = false,
            freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
        ).first()
    }

    private val screens: ScreenTestApp get() = RuntimeEnvironment.getApplication() as ScreenTestApp

    private fun <T> provider(value: T) = Provider { value }

    init {
        screens.inject(DashboardActivity::class.java) { activity ->
            activity.viewModel = DashboardActivityModule_ProvideViewModelFactory.provideViewModel(
                activity,
                dashboard.DashboardViewModelImpl_Factory(
                    provider(crashlytics), provider(users), provider(classrooms), provider(eventBus),
                    provider(Flavor.DEVELOPMENT), provider(vibrator)
                )
            )
            activity.navigationManager = SuspendedAnimationRunnerImpl()
        }
        screens.inject(LearnFragment::class.java) { fragment ->
            fragment.androidInjector = screens.dispatchingInjector()
            fragment.viewModel = LearnViewModelProvider.provideViewModel(
                fragment,
                LearnViewModelImpl_Factory(
                    provider(crashlytics), provider(users), provider(userSettings), provider(content), provider(lessons),
                    provider(subscriptions), provider(Flavor.DEVELOPMENT), provider(DateTimeProvider()), provider(timer),
                    provider(eventBus), provider(analytics), provider(engagement), provider(ResourceProvider { context }),
                    provider(app.appSettings), provider(vibrator)
                )
            )
            fragment.animationRunner = ActivityTracker()
            fragment.suspendedAnimationRunner = SuspendedAnimationRunnerImpl()
            fragment.deeplinkActionObserver = deeplinkActionObserver
        }
    }

    private fun <T> daggerProvider(value: T) = dagger.internal.Provider { value }

    init {
        screens.inject(RendaToFragment::class.java) { fragment ->
            @Suppress("UNCHECKED_CAST")
            fragment.viewModel = RendaToViewModelFactory.provideViewModel(
                fragment,
                RendaToFactory(
                    daggerProvider(crashlytics), daggerProvider(users), daggerProvider(content), daggerProvider(analytics),
                    daggerProvider(vibrator)
                ) as Provider<RendaToViewModelImpl>
            )
        }
    }

    init {
        screens.inject(ProfileFragment::class.java) { fragment ->
            fragment.viewModel = ProfileViewModelProvider.provideViewModel(
                fragment,
                ProfileViewModelImpl_Factory(
                    provider(crashlytics), provider(users), provider(DateTimeProvider()), provider(userSettings),
                    provider(DropDownNotificationViewModelImpl(crashlytics, users)), provider(35)
                )
            )
            fragment.requestManager = Glide.with(context)
        }
    }

    init {
        screens.inject(LanguageChooserFragment::class.java) { fragment ->
            fragment.viewModel = LanguageChooserViewModelProvider_ProvideLanguageChooserViewModelFactory.provideLanguageChooserViewModel(
                LanguageChooserModule(),
                fragment,
                LanguageChooserViewModelImpl_Factory(
                    provider(crashlytics), provider(users), provider(ResourceProvider { context }), provider(app.appSettings),
                    provider("hu"), provider(analytics), provider(vibrator)
                )
            )
        }
    }

    fun close() {
        scope.cancel()
        app.close()
        stub.stop()
    }
}

/** Runs the main looper until [done] holds: the stand-in answers on other threads. */
fun waitUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("The screen did not get there")
}
