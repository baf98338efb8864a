package com.belriria.student.architecture

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

/**
 * The README's start command, not a test (surefire runs it only when named): the app as a phone starts it, from the
 * manifest's launcher, with its services pointed at the backend stand-in ([AppStartTest.App]). It follows the
 * activities the app starts and finishes, and after the start and after each of the user's steps prints what the
 * screen shows and writes `target/screens/NN.png`. Steps come from `-Dsteps` (or a file, `-Dsteps=@file`), separated
 * by `;` or lines: `tap <view id or text>`, `type <view id or text>=<text>`, `back`, `wait <ms>`, `open <link>`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.App::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    private val app = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<ActivityController<out Activity>>()
    private val top get() = activities.last().get()
    private var screens = 0
    private var toasts = 0

    @Test
    fun run() {
        println("Backend stand-in: ${AppStartTest.stub.url()}")
        // No system credential service here: Credential Manager takes the manifest's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // A phone's device id, which a trial sign-in sends; Robolectric's device has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "run-device-1")
        File("target/screens").deleteRecursively()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("start")
        for (step in steps()) {
            val (command, argument) = (step.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (command) {
                // A list's row (a pop-up menu's item, say) is tapped through its list; a button that only listens to
                // touches (the chat's send button) gets a touch, the others a click.
                "tap" -> generateSequence(find(argument)) { it.parent as? View }.first { it.isClickable || it.parent is AdapterView<*> }.let { view ->
                    val list = view.parent as? AdapterView<*>
                    if (list != null && !view.isClickable) list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
                    else if (view.hasOnClickListeners()) view.performClick()
                    else listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }
                }
                "type" -> argument.split("=", limit = 2).let { (target, text) ->
                    val view = find(target.trim())
                    (view as? EditText ?: views(view).filterIsInstance<EditText>().first()).apply {
                        requestFocus()
                        setText(text)
                    }
                }
                "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed()
                    ?: (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "wait" -> repeat((argument.toLong() / 60).toInt()) { idle() }
                "open" -> open(Intent(Intent.ACTION_VIEW, Uri.parse(argument)))
                else -> throw IllegalArgumentException("Unknown step: $step")
            }
            show(step)
        }
    }

    private fun steps(): List<String> = System.getProperty("steps", "")
        .let { if (it.startsWith("@")) File(it.drop(1)).readText() else it }
        .split(";", "\n").map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }

    /**
     * Starts the activity of [intent] (named, or an activity of the app whose filter takes it), as the phone would; a
     * singleTask activity already in the stack, or a singleTop one on top, gets it in onNewIntent instead, and those
     * above it close. An intent for another app is only printed.
     */
    private fun open(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
            ?: return println(
                "Opens outside the app: ${intent.action} ${intent.data ?: ""} " +
                    intent.extras?.keySet()?.joinToString { "$it=" + intent.extras!!.get(it).let { v -> (v as? Array<*>)?.toList() ?: v } }
            )
        val running = activities.indexOfLast { it.get().javaClass.name == name }
        val launchMode = app.packageManager.getActivityInfo(ComponentName(app, name), 0).launchMode
        if (running >= 0 && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && running == activities.lastIndex)) {
            activities.drop(running + 1).forEach { it.get().finish() }
            activities[running].newIntent(intent)
            return
        }
        activities.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        activities += Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, intent).setup()
    }

    /** Runs the app for 50 ms: the main thread's tasks, then the activities started and finished meanwhile. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
        generateSequence { shadowOf(app).nextStartedActivity }.forEach(::open)
        while (activities.size > 1 && top.isFinishing) {
            val done = activities.removeAt(activities.size - 1).pause().stop().destroy().get()
            activities.last().restart().resume()
            // A result goes back to the activity that started it for one.
            runCatching { shadowOf(top).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
        }
    }

    /** The windows on screen: the top activity's, then its dialogs' and pop-ups'. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { manager ->
        manager.viewRootNames.map { manager.getRootView(it) }
            .filter { it.isShown && (it == top.window.decorView || activities.none { c -> c.get().window.decorView == it }) }
            .sortedBy { if (it == top.window.decorView) 0 else 1 }
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun idName(view: View) =
        if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null

    /** The shown view, topmost window first, whose id name or text is [target] (else whose text or hint holds it). */
    private fun find(target: String): View = windows().reversed().flatMap { views(it) }.let { shown ->
        shown.firstOrNull { idName(it) == target }
            ?: shown.firstOrNull { it is TextView && it.text.toString().trim().equals(target, true) }
            ?: shown.firstOrNull { it.contentDescription?.toString().equals(target, true) }
            ?: shown.firstOrNull { it is TextView && (it.text.contains(target, true) || it.hint?.contains(target, true) == true) }
            ?: throw AssertionError("No view \"$target\" on this screen")
    }

    private fun fragments(manager: FragmentManager): List<String> = manager.fragments.filter { it.isVisible }
        .flatMap { listOf(it.javaClass.simpleName) + fragments(it.childFragmentManager) }

    /** Lets the screen settle (unchanged for 2 s, at most 20 s), then prints it and writes its screenshot. */
    private fun show(step: String) {
        var text = ""
        var same = 0
        for (i in 0 until 330) {
            idle()
            val now = describe()
            same = if (now == text) same + 1 else 0
            text = now
            if (same == 33) break
        }
        val file = File("target/screens/%02d.png".format(++screens)).apply { parentFile.mkdirs() }
        val shown = listOf(top.javaClass.simpleName) + ((top as? FragmentActivity)?.let { fragments(it.supportFragmentManager) } ?: listOf())
        println("\n== $screens. $step: ${shown.joinToString(" > ")} ($file) ==\n$text")
        if (ShadowToast.shownToastCount() > toasts) println("Toast: ${ShadowToast.getTextOfLatestToast()}\n")
        toasts = ShadowToast.shownToastCount()
        val decor = top.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEachIndexed { i, window ->
            if (i > 0) canvas.drawColor(0x66000000)
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Each shown view with an id or a text: its id, type, text (or hint) and state, under the views with ids that hold it. */
    private fun describe(): String = windows().joinToString("") { window ->
        views(window).mapNotNull { view ->
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { "\"$it\"" }
                ?: (view as? TextView)?.hint?.let { "(hint \"$it\")" }
                ?: view.contentDescription?.let { "(description \"$it\")" }
            val id = idName(view)
            if (id == null && text == null && view !is ProgressBar) return@mapNotNull null
            val depth = generateSequence(view.parent as? View) { it.parent as? View }.count { idName(it) != null }
            val state = listOfNotNull(
                "disabled".takeIf { !view.isEnabled },
                "selected".takeIf { view.isSelected || view.isActivated },
                "checked".takeIf { (view as? Checkable)?.isChecked == true }
            )
            "  ".repeat(depth) + listOfNotNull(id, view.javaClass.simpleName, text).joinToString(" ") +
                (if (state.isEmpty()) "" else " [${state.joinToString()}]") + "\n"
        }.joinToString("")
    }
}
