package lifecycleutils

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchWhenStartedTest {
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    @Test
    fun blockRunsOnlyWhileStarted() {
        val owner = Owner()
        val events = mutableListOf<String>()
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        owner.launchWhenStarted {
            events += "run"
            try {
                awaitCancellation()
            } finally {
                events += "stop"
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)

        owner.lifecycle.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        shadowOf(Looper.getMainLooper()).idle()
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("run", "stop", "run"), events)
    }
}
