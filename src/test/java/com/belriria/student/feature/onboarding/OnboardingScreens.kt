package com.belriria.student.feature.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.injection.AppComponentImpl
import app.persistence.user.UserDao
import com.belriria.student.R
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lesson.LessonApp
import login.AuthenticatorImpl
import login.OpenIdService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * The onboarding tests' ways into the app as it starts, with its own component on its backend stand-in
 * (`@Config(application = LessonApp::class)`): its repositories, settings and database, and its launcher.
 */
class OnboardingScreens {
    val app = RuntimeEnvironment.getApplication() as LessonApp
    val stub get() = app.stub
    val users get() = app.userRepository
    val appSettings get() = AppComponentImpl.getAppSettingsRepositoryImplProvider(app.component).get()

    @Suppress("UNCHECKED_CAST")
    val userDao: UserDao get() = AppComponentImpl::class.java.getDeclaredField("provideUserDaoProvider")
        .apply { isAccessible = true }.let { (it.get(app.component) as Provider<UserDao>).get() }

    /** The preferences where an older app kept its learner, which the component's migrator reads. */
    val legacyPreferences = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    init {
        // A host without the system's credential service, like a phone without one: Credential Manager
        // takes its provider from the manifest, the Google account stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // The device's id, which a phone has and a trial learner is known by.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
    }

    /** The launcher, opened with [intent] as a phone opens it. */
    fun launch(intent: Intent = Intent()): OnboardingActivity =
        Robolectric.buildActivity(OnboardingActivity::class.java, intent.setClass(app, OnboardingActivity::class.java)).setup().get()

    /** Shows the onboarding graph in a plain themed activity, without the launcher's set-up. */
    fun hostOnboarding(): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity.get().setTheme(R.style.Theme_Belriria)
        val host = NavHostFragment.create(R.navigation.onboarding)
        activity.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    /** The DKT identity provider's pages opened, with their login hints, once [useDktIdentityProvider] stands in. */
    val dktPagesOpened = mutableListOf<String?>()

    /**
     * The DKT identity provider, a sign-in service outside the app, gets its stand-in in the component's own
     * authenticator: its sign-in page opens, and its answer holds an ID token made of the returned code.
     */
    fun useDktIdentityProvider() {
        val authenticator = AppComponentImpl.getProvideSocialAuthenticatorProvider(app.component).get() as AuthenticatorImpl
        AuthenticatorImpl::class.java.getDeclaredField("dktIdentityProvider").apply { isAccessible = true }
            .set(authenticator, object : OpenIdService {
                override fun dispose() {}
                override suspend fun authorize(activity: Activity, loginHint: String?) {
                    dktPagesOpened += loginHint
                }
                override suspend fun exchangeAuthorizationCode(activity: Activity, intent: Intent): String =
                    "dkt-id-token-" + intent.getStringExtra("code")
            })
    }

    /**
     * Does [block] on Dispatchers.IO while the main looper runs, and waits for its result: the app's own work on
     * the main thread (its view models, the locale it follows) goes on meanwhile, which a blocked main thread stops.
     */
    fun <T> read(block: suspend () -> T): T {
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.IO).launch { result = runCatching { block() } }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    fun close() = app.close()
}

/**
 * Runs the main looper, frames included, until [done] holds: the stand-in and the app's background work
 * answer on other threads. It fails after 30 s of wall time, room for the component's start on a busy 2-core machine.
 */
fun waitUntil(done: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
    while (!done()) {
        if (System.nanoTime() > end) throw AssertionError("The screen did not get there")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}
