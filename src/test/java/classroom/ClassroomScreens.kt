package classroom

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import api.UserApi
import app.injection.AppComponentImpl
import base.ComponentTestApp
import base.appComponent
import com.belriria.student.R
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import lesson.LessonApp.Companion.offMain
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the classroom screens run on in their tests: the app with its own component ([ComponentTestApp]) over the
 * backend stand-in, a signed-in user, and the component's classroom repository, learning timer and settings.
 */
class ClassroomScreens {
    private val component = (RuntimeEnvironment.getApplication() as ComponentTestApp).appComponent
    val users = AppComponentImpl.getProvideUserRepositoryProvider(component).get()
    val classrooms = AppComponentImpl.getProvideClassroomRepositoryProvider(component).get()
    val timer = AppComponentImpl.getProvideLessonTimerProvider(component).get()
    val appSettings = AppComponentImpl.getAppSettingsRepositoryImplProvider(component).get()
    val termsUrl: String = AppComponentImpl.getGetClassroomTocLinkProvider(component).get()

    /** The app's client of the main API, which the component keeps to itself. */
    @Suppress("UNCHECKED_CAST")
    val userApi = (AppComponentImpl::class.java.getDeclaredField("provideUserApiProvider").apply { isAccessible = true }
        .get(component) as Provider<UserApi>).get()

    val user: User = awaitOffMain {
        users.login(
            rememberMe = true, email = "ann@example.com", authToken = "google-id-token-ann",
            provider = AuthenticationProvider.GOOGLE, androidId = "device-1", languageCode = "hu", trial = false,
            freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
        ).first()
    }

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

    fun close() = ComponentTestApp.giveBackTheHost()
}

/** Runs [block] off the main thread while the main looper runs, as LessonApp.offMain does, and returns its result. */
fun <T> awaitOffMain(block: suspend () -> T): T {
    var result: T? = null
    offMain { result = block() }
    @Suppress("UNCHECKED_CAST")
    return result as T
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
