package app.animation

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    @Test
    fun queuedAnimationStartsOnlyAfterThePreviousOneEnded() {
        val context = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        val runner = ActivityTracker()

        runner.animateWithQueue(View(context), AnimationRequest(onStart = { events += "start 1" }, onEnd = { events += "end 1" }))
        runner.animateWithQueue(View(context), AnimationRequest(onStart = { events += "start 2" }))
        assertEquals(listOf("start 1"), events)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("start 1", "end 1", "start 2"), events)
    }
}
