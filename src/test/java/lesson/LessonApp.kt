package lesson

import android.os.Looper
import app.injection.AppComponentImpl
import base.ComponentTestApp
import base.appComponent
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import usersettings.LessonIntroData

/**
 * The app as it starts, with its own component, on a backend stand-in of its own ([stub]) (ComponentTestApp), and
 * the lesson's tests' ways to its component, its learner and the main looper.
 */
class LessonApp : ComponentTestApp() {
    /** The component the app built at start, which its injector's providers hold. */
    val component: AppComponentImpl get() = appComponent

    val userRepository get() = AppComponentImpl.getProvideUserRepositoryProvider(component).get()
    val userSettings get() = AppComponentImpl.getUserSettingsRepositoryImplProvider(component).get()
    val timer get() = AppComponentImpl.getProvideLessonTimerProvider(component).get()
    val speechSpeed get() = AppComponentImpl.getProvideTextToSpeechFactoryProvider(component).get()

    /**
     * Signs in a learner of [target] through the app's repositories and marks the intros of [introsShown] as
     * already shown. It runs off the main thread while the main looper runs, as the app's view models work there.
     */
    fun signIn(target: LanguageRes, vararg introsShown: LessonIntroData) = offMain {
        userRepository.login(
            rememberMe = true, email = "eve@example.com", authToken = "google-id-token-eve",
            provider = AuthenticationProvider.GOOGLE, androidId = "device-7", languageCode = "hu", trial = false,
            freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
        ).first()
        userRepository.setLanguagePair(TargetLanguage(target, emptyList(), true), SourceLanguage(LanguageRes.HU)).first()
        if (introsShown.isNotEmpty()) userSettings.update(introsShown.associateWith { true }).first()
    }

    /** Stops the stand-in and gives the later tests the host's defaults back. */
    fun close() = ComponentTestApp.giveBackTheHost()

    companion object {
        /** Waits, idling the main looper, until [condition] holds; fails after 10 s. */
        fun waitUntil(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "Timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
        }

        /** Runs [block] on Dispatchers.IO while the main looper runs, and waits for it. */
        fun offMain(block: suspend () -> Unit) {
            var failure: Throwable? = null
            val job = CoroutineScope(Dispatchers.IO).launch { runCatching { block() }.onFailure { failure = it } }
            waitUntil { job.isCompleted }
            failure?.let { throw it }
        }
    }
}
