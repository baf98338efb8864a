/*
 * Checks that the vibrator wrapper follows the stored haptic feedback setting, read through
 * Robolectric's shadow vibrator. The helper writes the setting into a fresh DataStore file in the
 * temporary folder and asks for one CORRECT vibration on its own IO scope. It then waits for the
 * work that call launched before cancelling the store's scope.
 */
package vibration

import android.content.Context
import android.os.Vibrator
import androidx.datastore.core.DataStoreFactory
import app.settings.flows.AppSettingsRepository
import app.settings.store.AppSettingsSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VibratorWrapperImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val vibrator =
        RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /** Vibrates once with haptic feedback stored as [enabled]. */
    private fun vibrateWithHapticFeedback(enabled: Boolean) = runBlocking {
        val storeJob = Job()
        // The store gets its own job, so it can be cancelled when the vibration is done.
        val store = DataStoreFactory.create(AppSettingsSerializer, scope = CoroutineScope(Dispatchers.IO + storeJob)) {
            File(folder.root, "app_settings.json")
        }
        store.updateData { it.copy(isHapticFeedbackEnabled = enabled) }
        val scopeJob = Job()
        VibratorWrapperImpl(AppSettingsRepository(store) { "install" }, CoroutineScope(Dispatchers.IO + scopeJob), vibrator)
            .vibrate(VibrationType.CORRECT)
        // Waits only for the coroutines the wrapper launched on this scope, so the assertion sees
        // their effect rather than racing them.
        scopeJob.children.toList().joinAll()
        storeJob.cancelAndJoin()
    }

    @Test
    fun doesNotVibrateWhileHapticFeedbackIsOff() {
        vibrateWithHapticFeedback(enabled = false)
        assertFalse(shadowOf(vibrator).isVibrating)
    }

    @Test
    fun vibratesWhileHapticFeedbackIsOn() {
        vibrateWithHapticFeedback(enabled = true)
        assertTrue(shadowOf(vibrator).isVibrating)
    }
}
