/*
 * Checks the back-press helper on OnBackPressedDispatcher: the block runs with the dispatcher as
 * its receiver, and the callback is bound to the lifecycle owner passed in.
 */
package practice

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PracticeUtilsTest {
    @Test
    fun backRunsTheBlockOnItsDispatcherUntilTheOwnerIsDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dispatcher = controller.get().onBackPressedDispatcher
        val receivers = mutableListOf<Any>()
        dispatcher.addOnBackPressedCallback(controller.get()) { receivers += this }

        dispatcher.onBackPressed()
        assertEquals(listOf(dispatcher), receivers)

        // Destroying the activity must remove the callback, leaving the dispatcher with no enabled
        // callbacks.
        controller.destroy()
        assertFalse(dispatcher.hasEnabledCallbacks())
    }
}
