/*
 * Tests the full-screen blocker activity on the plain LessonApp, started with a message and a
 * button label as its arguments. It checks that the window holds exactly one Button with the label
 * and exactly one TextView with the message, and that tapping the button starts a VIEW intent for
 * the store's details page of this package.
 */
package com.belriria.student.feature.full_screen_blocker

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.veltarex.VeltaRexActivityArgs
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class VeltaRexActivityTest {
    private val testApp get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun tearDown() = testApp.close()

    @Test
    fun theBlockerShowsItsMessageAndItsButtonLeadsToTheStore() {
        val intent = Intent(testApp, VeltaRexActivity::class.java)
            .putExtras(VeltaRexActivityArgs("This version is no longer supported.", "Update").toBundle())
        val activity = Robolectric.buildActivity(VeltaRexActivity::class.java, intent).setup().get()
        // Idling the main looper runs the work posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        // single() fails if the window holds no Button or more than one.
        val button = root.allViews().filterIsInstance<Button>().single()
        assertEquals("Update", button.text.toString())
        assertEquals(1, root.allViews().filterIsInstance<TextView>().count { it.text == "This version is no longer supported." })

        button.performClick()
        // The click's work is run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(testApp).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + testApp.packageName, store.dataString)
    }
}

/**
 * Lists this view and every view under it, each parent before its children, depth first.
 */
private fun android.view.View.allViews(): List<android.view.View> =
    if (this is android.view.ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)
