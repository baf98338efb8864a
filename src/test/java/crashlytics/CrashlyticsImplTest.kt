/*
 * Tests CrashlyticsImpl against FirebaseCrashlytics itself under Robolectric. The nested app
 * answers the resource lookup Crashlytics makes at start, and the user repository is a reflection
 * proxy. The test records two exceptions, changing the network type in between. It then follows
 * private Crashlytics fields by reflection to read the session's user id and custom keys. It polls
 * for them because they are set on other threads. The JVM's default uncaught-exception handler is
 * saved when the test instance is made and restored after the test.
 */
package crashlytics

import android.app.Application
import android.content.res.Resources
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.Promotion
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.User
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = CrashlyticsImplTest.CrashlyticsApp::class)
class CrashlyticsImplTest {
    /** Holds the build id that the Crashlytics Gradle plugin would add to the app's strings. */
    class CrashlyticsApp : Application() {
        /**
         * Wraps the base resources: only the build id name and its id are answered here, and every
         * other lookup goes to the base resources.
         */
        private val withBuildId by lazy {
            val base = super.getResources()
            @Suppress("DEPRECATION")
            object : Resources(base.assets, base.displayMetrics, base.configuration) {
                // getIdentifier maps the name to BUILD_ID and getString returns the build id text
                // for that same id; the lookup by name needs both to yield a string.
                override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int =
                    if (name == BUILD_ID_NAME) BUILD_ID else super.getIdentifier(name, defType, defPackage)

                override fun getString(id: Int): String = if (id == BUILD_ID) "test-build" else super.getString(id)
            }
        }

        /**
         * Every resource request made through the application goes through the wrapper.
         */
        override fun getResources(): Resources = withBuildId
    }

    /**
     * Only the id matters below: the test expects it as the string 42 in the Crashlytics user id.
     */
    private val user = User(
        id = 42, experiencePoints = 0, isSubscribed = false, isTrialUsed = false, isEmailConfirmed = true,
        isOnboardingCompleted = true, email = "ada@example.com", isAnonymous = false, isNotificationEnabled = false,
        streakCount = 0, currentLevelNameDetails = LevelNameDetails(1, "A1", "Beginner", null),
        subscriptionState = SubscriptionState(Payment(false, SubscriptionProvider.BELRIRIA, ""), Promotion(false)),
    )
    /**
     * Dynamic proxy implementing UserRepository: observeUser emits the one user and any other
     * method throws, so the test fails if CrashlyticsImpl calls anything else.
     */
    private val userRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
        if (method.name == "observeUser") flowOf(user) else error("unused")
    } as UserRepository

    /** Crashlytics takes over the JVM's uncaught-exception handler and exits where it finds none: the later tests get theirs back. */
    private val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun giveBackTheHandler() = Thread.setDefaultUncaughtExceptionHandler(jvmHandler)

    @Test
    fun reportsCarryTheUserIdAndTheConnectionTypeOfTheirTime() {
        FirebaseApp.clearInstancesForTest() // an app started by an earlier test in this JVM registered its own
        // Crashlytics needs an initialised FirebaseApp before getInstance below.
        FirebaseApp.initializeApp(
            RuntimeEnvironment.getApplication(),
            FirebaseOptions.Builder().setApplicationId("1:123456789:android:abcdef").setApiKey("test-key").setProjectId("test").build()
        )
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // A var captured by the Provider lambda, so each report reads its current value.
        var networkType = "WiFi"
        // The Unconfined dispatcher runs the scope's coroutines on the calling thread until their
        // first suspension.
        val crashlytics = CrashlyticsImpl(
            firebaseCrashlytics, userRepository, CoroutineScope(Dispatchers.Unconfined + Job()), Provider { networkType }
        )

        crashlytics.recordException(IllegalStateException("first"))
        networkType = "Cellular"
        // The network_type key must end up holding the type at the latest report, Cellular, not
        // WiFi.
        crashlytics.recordException(IllegalStateException("second"))

        val metadata = userMetadata(firebaseCrashlytics)
        // Methods are looked up by name on the metadata object since its type is not referenced
        // here.
        awaitEquals("42") { metadata.javaClass.getMethod("getUserId").invoke(metadata) }
        awaitEquals("Cellular") {
            (metadata.javaClass.getMethod("getCustomKeys").invoke(metadata) as Map<*, *>)["network_type"]
        }
    }

    /** Crashlytics keeps the user id and keys of the running session here, set on its own threads. */
    private fun userMetadata(firebaseCrashlytics: FirebaseCrashlytics): Any {
        // Follows the private fields core and controller down to getUserMetadata; if the SDK
        // renames any of them, getDeclaredField or getDeclaredMethod throws.
        val core = FirebaseCrashlytics::class.java.getDeclaredField("core").apply { isAccessible = true }.get(firebaseCrashlytics)
        val controller = core.javaClass.getDeclaredField("controller").apply { isAccessible = true }.get(core)
        return controller.javaClass.getDeclaredMethod("getUserMetadata").apply { isAccessible = true }.invoke(controller)
    }

    /**
     * Polls every 20 ms for up to 5 seconds, then asserts once more, so a timeout fails showing
     * the last value seen.
     */
    private fun awaitEquals(expected: Any?, actual: () -> Any?) {
        val end = System.currentTimeMillis() + 5_000
        while (actual() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, actual())
    }

    companion object {
        /**
         * The string resource name that CrashlyticsApp resolves through getIdentifier.
         */
        const val BUILD_ID_NAME = "com.google.firebase.crashlytics.mapping_file_id"
        const val BUILD_ID = 0x7f7f0001
    }
}
