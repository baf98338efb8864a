package base

import android.content.res.Resources
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.belriria.student.R
import com.belriria.student.architecture.BelririaApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

/**
 * The app with its own component (`@Config(application = ComponentTestApp::class)`), as AppStartTest.App
 * starts it: its services' addresses are those of its own backend stand-in, [stub].
 */
open class ComponentTestApp : BelririaApplication() {
    override fun onCreate() {
        // Crashlytics hands an uncaught exception on to the handler it finds: the JVM's own way stands in.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Exception in thread " + thread.name); e.printStackTrace() }
        super.onCreate()
    }

    val stub: BackendStub by lazy { BackendStub(0).start() }

    private val services by lazy {
        object : Resources(super.getResources().assets, super.getResources().displayMetrics, super.getResources().configuration) {
            override fun getString(id: Int): String = if (id in SERVICE_URLS) stub.url() else super.getString(id)
        }
    }

    override fun getResources(): Resources = services

    companion object {
        private val SERVICE_URLS = setOf(
            R.string.api_base_url, R.string.classroom_api_url, R.string.open_ai_url, R.string.text_to_speech_url, R.string.translate_url
        )

        /**
         * Stops the stand-in; the later tests get the JVM's handler and the host's locales and night mode back. The
         * calls that the stop cuts off report to the main looper while this test still has its host.
         */
        fun giveBackTheHost() {
            (RuntimeEnvironment.getApplication() as ComponentTestApp).stub.stop()
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            Thread.setDefaultUncaughtExceptionHandler(null)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }
    }
}
