package run

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.belriria.student.architecture.BelririaApplication
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager
import stubs.BackendStub

/**
 * The start command (README): the host's part of running the app as a phone would. It starts the backend
 * stand-in on the port the app's settings name (8080), launches the launcher activity of the manifest with the
 * app's own Application, and after the start and after each step of `-Dsteps` prints what the screen shows: the
 * activity, its fragments and each shown text and tappable view by id. (No screenshot: Robolectric's native
 * graphics, which draw them, fail to load the system fonts on this host.) Steps, separated by ';': `tap <text or @id>`, `type <@id> <text>`,
 * `back`, `wait`. Activities the app starts are started in turn. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRun.Host::class, qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {
    /**
     * The app as the host starts it. A JVM thread's uncaught exception is printed, as the JVM does by
     * itself, where Crashlytics (which hands it on to the handler it finds) would otherwise end the JVM.
     */
    class Host : BelririaApplication() {
        override fun onCreate() {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Exception in thread " + thread.name); e.printStackTrace() }
            super.onCreate()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private var shot = 0
    private lateinit var current: Activity

    @Test
    fun run() {
        val stub = BackendStub(8080).start()
        try {
            // The host has no system credential service: Credential Manager takes the manifest's provider.
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            current = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher)
                .setup().get()
            show("start")
            System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
                perform(step)
                show(step)
            }
        } finally {
            stub.stop()
        }
    }

    private fun perform(step: String) {
        val words = step.split(' ', limit = 3)
        when (words[0]) {
            "tap" -> find(step.removePrefix("tap ")).performClick()
            "type" -> (find(words[1]) as EditText).setText(words.getOrElse(2) { "" })
            "back" -> (current as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            "wait" -> settle(3_000)
            else -> error("Unknown step: $step")
        }
    }

    /** The shown view whose id name (after '@') or text is [target]; the first of them if several. */
    private fun find(target: String): View = roots().reversed().flatMap { shown(it) }.firstOrNull {
        if (target.startsWith("@")) it.id != View.NO_ID && idName(it) == target.drop(1)
        else (it as? TextView)?.text?.toString() == target
    } ?: error("Nothing shown is $target")

    /** Runs the main looper while the app works on other threads, and follows the activities it starts. */
    private fun settle(millis: Long = 1_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.packageName == app.packageName) {
                current = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                    .setup().get()
            }
            Thread.sleep(20)
        }
    }

    private fun show(step: String) {
        settle()
        val screen = current.javaClass.simpleName + fragments(current)
        println("=== ${++shot}. $step -> $screen")
        roots().flatMap { shown(it) }.forEach { view ->
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val id = if (view.id != View.NO_ID) idName(view) else null
            if (text != null || (view.isClickable && id != null)) {
                println("  " + listOfNotNull(id?.let { "@$it" }, text?.let { "\"$it\"" }, "[tap]".takeIf { view.isClickable }).joinToString(" "))
            }
        }
    }

    /** The activity's window, then the windows of the dialogs and sheets its fragments show. */
    private fun roots(): List<View> {
        val dialogs = mutableListOf<View>()
        fun walk(fragments: List<Fragment>): Unit = fragments.forEach { fragment ->
            (fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.let { dialogs += it.decorView }
            walk(fragment.childFragmentManager.fragments)
        }
        (current as? AppCompatActivity)?.supportFragmentManager?.fragments?.let { walk(it) }
        return listOf(current.window.decorView) + dialogs
    }

    private fun fragments(activity: Activity): String {
        val shownFragments = mutableListOf<String>()
        fun walk(fragments: List<Fragment>) = fragments.filter { it.isVisible }.forEach { fragment ->
            if (fragment.javaClass.simpleName != "NavHostFragment") shownFragments += fragment.javaClass.simpleName
            walkChildren(fragment, shownFragments)
        }
        (activity as? AppCompatActivity)?.supportFragmentManager?.fragments?.let { walk(it) }
        return if (shownFragments.isEmpty()) "" else shownFragments.joinToString(", ", " (", ")")
    }

    private fun walkChildren(fragment: Fragment, into: MutableList<String>) {
        fragment.childFragmentManager.fragments.filter { it.isVisible }.forEach {
            if (it.javaClass.simpleName != "NavHostFragment") into += it.javaClass.simpleName
            walkChildren(it, into)
        }
    }

    private fun shown(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    private fun idName(view: View): String? = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
}
