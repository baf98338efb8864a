package classroom

import analytics.Analytics
import analytics.AnalyticsEvent
import android.os.Looper
import api.LessonApi
import app.animation.SuspendedAnimationRunnerImpl
import app.classroom.assignments.AssignmentsViewModel
import app.classroom.assignments.ViewModelFactory
import app.clock.LearningTimer
import app.clock.SystemClock
import app.clock.TimerState
import app.di.AssignmentPagingSourceFactory
import app.di.AssignmentsModule
import app.di.AssignmentsViewModelFactory
import app.di.AssignmentsViewModelProvider
import app.di.ClassroomMenuLeaveViewModelProvider_ProvideFactory
import app.di.ClassroomMenuViewModelProvider_ProvideClassroomMenuViewModelFactory
import app.di.ClassroomViewModelProvider_ProvideFactory
import classroom.menu.ClassroomMenuViewModelImpl_Factory
import classroom.paging.AssignmentPagingSourceProvider
import classroomparent.ClassroomPagerFragmentFactory
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveViewModel_Factory
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import datetime.DateTimeProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import lesson.LessonRepositoryImpl
import lessonitem.LessonItemFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import api.ClassroomApi
import api.StandInApp
import api.UserApi
import api.UserSettingsApi
import app.di.ClientHeadersInterceptor
import base.ScreenTestApp
import com.belriria.student.R
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

/**
 * What the classroom screens run on in their tests: the backend stand-in, the app's data layer over it with a
 * signed-in user, and the classroom API client as the app builds it (the student known by the stored token).
 */
class ClassroomScreens(folder: File) {
    val stub: BackendStub = BackendStub(0).start()
    val app = StandInApp(stub, folder)
    val users = UserRepositoryImpl(
        app.database.getUserDao(),
        app.retrofit.create(UserApi::class.java),
        UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore),
        app.appSettings
    )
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
    val lessons = LessonRepositoryImpl(app.retrofit.create(LessonApi::class.java), LessonItemFactory(), users)
    private val timerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val timer = LearningTimer(app.retrofit.create(UserApi::class.java), users, timerScope, TimerState(), eventBus, SystemClock())
    val analytics = object : Analytics {
        override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {}
    }
    val user: User = runBlocking {
        users.login(
            rememberMe = true, email = "ann@example.com", authToken = "google-id-token-ann",
            provider = AuthenticationProvider.GOOGLE, androidId = "device-1", languageCode = "hu", trial = false,
            freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
        ).first()
    }

    val screens: ScreenTestApp get() = RuntimeEnvironment.getApplication() as ScreenTestApp

    private lateinit var activity: ActivityController<AppCompatActivity>

    /** Shows [graph] in a themed activity, as the dashboard shows its tabs. */
    fun host(graph: Int): NavHostFragment {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity.get().setTheme(R.style.Theme_Belriria)
        val activity = activity.setup().get()
        val host = NavHostFragment.create(graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    /** The user leaves the app and comes back to the screen. */
    fun leaveAndReturn() {
        activity.pause().stop().start().resume()
    }

    /** Injects the classroom, its pages, its menu and the leave sheet as their subcomponents do. */
    fun injectClassroom() {
        screens.inject(ClassroomActivity::class.java) {
            it.viewModel = ClassroomViewModelProvider_ProvideFactory.provide(it, classroomViewModels())
            it.classroomPagerFragmentFactory = ClassroomPagerFragmentFactory()
            it.suspendedAnimationRunner = SuspendedAnimationRunnerImpl()
        }
        screens.inject(AssignmentsFragment::class.java) {
            val module = AssignmentsModule()
            val pager = AssignmentPagingSourceFactory(module, AssignmentPagingSourceProvider(Provider { classrooms }, Provider { users }))
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = AssignmentsViewModelFactory.provideViewModel(
                module, it,
                ViewModelFactory(
                    dagger.internal.Provider { crashlytics }, dagger.internal.Provider { users }, dagger.internal.Provider { lessons },
                    dagger.internal.Provider { DateTimeProvider() }, dagger.internal.Provider { timer },
                    dagger.internal.Provider { eventBus }, dagger.internal.Provider { analytics }, pager
                ) as Provider<AssignmentsViewModel>
            )
            it.classroomViewModel = AssignmentsViewModelProvider.provideAssignmentsViewModel(module, it, classroomViewModels())
        }
        screens.inject(ClassroomMenuFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = ClassroomMenuViewModelProvider_ProvideClassroomMenuViewModelFactory.provideClassroomMenuViewModel(
                it, ClassroomMenuViewModelImpl_Factory(Provider { crashlytics }, Provider { users })
            )
        }
        screens.inject(ClassroomMenuLeaveFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = ClassroomMenuLeaveViewModelProvider_ProvideFactory.provide(
                it, ClassroomMenuLeaveViewModel_Factory(Provider { crashlytics }, Provider { users }, Provider { classrooms })
            )
        }
    }

    private fun classroomViewModels() = ClassroomViewModel_Factory(Provider { crashlytics }, Provider { users }, Provider { timer })

    fun close() {
        timerScope.cancel()
        app.close()
        stub.stop()
    }
}

/** Runs the main looper until [done] holds: the stand-in answers on other threads. */
fun waitUntil(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("The screen did not get there")
}

/** Runs the main looper until [find] finds something, and returns it. */
fun <T : Any> waitFor(find: () -> T?): T {
    var found: T? = null
    waitUntil { find().also { found = it } != null }
    return found!!
}
