package classroom

import android.os.Looper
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

    fun close() {
        app.close()
        stub.stop()
    }
}

/** Runs the main looper until [done] holds: the stand-in answers on other threads. */
fun waitUntil(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("The screen did not get there")
}
