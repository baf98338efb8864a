package com.belriria.student.architecture

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.belriria.student.R
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import com.google.gson.JsonParser
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager
import stubs.BackendStub

/** The app as a phone starts it, from its launcher, with its own component, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.App::class)
class AppStartTest {
    /** The app, with its services' addresses pointed at this test's stand-in. */
    class App : BelririaApplication() {
        override fun onCreate() {
            // Crashlytics hands an uncaught exception on to the handler it finds, and ends the JVM where it finds
            // none: the JVM's own way, printing it, stands in. (Firebase's session client fails so here, as the
            // host binds no services.)
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Exception in thread " + thread.name); e.printStackTrace() }
            super.onCreate()
        }
        private val services by lazy {
            object : Resources(super.getResources().assets, super.getResources().displayMetrics, super.getResources().configuration) {
                override fun getString(id: Int): String = if (id in SERVICE_URLS) stub.url() else super.getString(id)
            }
        }

        override fun getResources(): Resources = services
    }

    /**
     * Crashlytics takes over the JVM's uncaught-exception handler at start, and the app sets the process's locales
     * and night mode: the later tests get the JVM's handler and the host's defaults back.
     */
    @After
    fun giveBackTheHost() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    private fun launch(): OnboardingActivity {
        // No system credential service here: Credential Manager takes the manifest's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        assertEquals(OnboardingActivity::class.java.name, launcher.component?.className)
        return Robolectric.buildActivity(OnboardingActivity::class.java, launcher).setup().get()
    }

    @Test
    fun aNewLearnerIsWelcomed() {
        val activity = launch()

        waitUntil {
            activity.supportFragmentManager.findFragmentById(R.id.onboarding_container)
                ?.childFragmentManager?.primaryNavigationFragment is WelcomeFragment
        }
    }

    @Test
    fun aSignedInLearnerGoesToTheDashboard() {
        // A learner with a language pair, whom an older version of the app kept signed in.
        val token = call("POST", "users/login", """{"provider":"GOOGLE","authToken":"google-ann","email":"ann@example.com","languageCode":"hu"}""", null)
            .get("token").asString
        call("PUT", "users/me/language-pair", """{"targetLanguageCode":"en","sourceLanguageCode":"hu"}""", token)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("user", """{"id": 1, "token": "$token"}""").commit()

        val activity = launch()

        waitUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        assertTrue(dashboard.supportFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun everyActivityAndThePushServiceAreInjectedFromTheComponent() {
        val app = RuntimeEnvironment.getApplication() as BelririaApplication
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES)
        val screens = info.activities!!.map { it.name }.filter { it.startsWith(app.packageName) }
        assertEquals(12, screens.size)
        for (name in screens) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).get()
            assertTrue(name, app.injector.maybeInject(activity))
        }
        val service = info.services!!.single { it.name.startsWith(app.packageName) }.name
        @Suppress("UNCHECKED_CAST")
        assertTrue(app.injector.maybeInject(Robolectric.buildService(Class.forName(service) as Class<Service>).get()))
    }

    private fun call(method: String, path: String, json: String, token: String?) = OkHttpClient().newCall(
        Request.Builder().url(stub.url() + path).method(method, json.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Auth-Token", token) }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    private fun waitUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("The app did not get there")
    }

    companion object {
        val stub: BackendStub = BackendStub(0).start()
        private val SERVICE_URLS = setOf(
            R.string.api_base_url, R.string.classroom_api_url, R.string.open_ai_url, R.string.text_to_speech_url, R.string.translate_url
        )

        @JvmStatic
        @AfterClass
        fun stopStub() = stub.stop()
    }
}
