package dashboard

import android.os.Looper
import api.UserApi
import app.injection.AppComponentImpl
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import deeplinkprocessor.ActivityDelegate
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the dashboard's screens run on in their tests: the app with its own component (LessonApp) on its backend
 * stand-in, its repositories, and a signed-in learner; the screens are injected as the program injects them.
 */
class DashboardScreens {
    val app = RuntimeEnvironment.getApplication() as LessonApp
    val users get() = app.userRepository
    val userSettings get() = app.userSettings
    val appSettings get() = AppComponentImpl.getAppSettingsRepositoryImplProvider(app.component).get()
    val content get() = AppComponentImpl.getProvideContentsRepositoryProvider(app.component).get()
    val subscriptions get() = AppComponentImpl.getProvideSubscriptionRepositoryProvider(app.component).get()
    val lessons get() = AppComponentImpl.getProvideLessonRepositoryProvider(app.component).get()
    val classrooms get() = AppComponentImpl.getProvideClassroomRepositoryProvider(app.component).get()
    /** The main API as the component built it (it keeps it to itself). */
    val userApi: UserApi get() = (AppComponentImpl::class.java.getDeclaredField("provideUserApiProvider")
        .apply { isAccessible = true }.get(app.component) as Provider<*>).get() as UserApi
    val eventBus get() = AppComponentImpl.getProvideEventBusProvider(app.component).get()

    /** The deep link the app was opened with, as its processor keeps it until a screen takes it. */
    var deeplink: DeeplinkAction?
        get() = processor.action.value
        set(value) {
            @Suppress("UNCHECKED_CAST")
            (ActivityDelegate::class.java.getDeclaredField("pendingAction").apply { isAccessible = true }
                .get(processor) as MutableStateFlow<DeeplinkAction?>).value = value
        }
    private val processor get() = AppComponentImpl.getProvideDeeplinkProcessorProvider(app.component).get() as ActivityDelegate

    val user: User by lazy {
        get {
            users.login(
                rememberMe = true, email = "ann@example.com", authToken = "google-id-token-ann",
                provider = AuthenticationProvider.GOOGLE, androidId = "device-1", languageCode = "hu", trial = false,
                freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
            ).first()
        }
    }

    /** The result of [block], run off the main thread while the main looper runs, as the app's view models work there. */
    fun <T> get(block: suspend () -> T): T {
        var result: Result<T>? = null
        LessonApp.offMain { result = Result.success(block()) }
        return result!!.getOrThrow()
    }

    fun close() = app.close()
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
