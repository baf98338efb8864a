/*
 * Checks AppSettingsRepository on a DataStore file in a temporary folder. Values written by one
 * repository must be read back by a second one opened on the same file, and tokens that were never
 * set must read as empty strings. open() gives each DataStore its own Job, which a test cancels
 * and joins before opening the next store or ending.
 */
package app.settings.flows

import androidx.datastore.core.DataStoreFactory
import app.settings.store.AppSettingsSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var ids = 0

    /** A repository on the settings file, and the job that ends its DataStore. */
    private fun open(): Pair<AppSettingsRepository, Job> {
        val job = Job()
        val store = DataStoreFactory.create(AppSettingsSerializer, scope = CoroutineScope(Dispatchers.IO + job)) {
            File(folder.root, "app_settings.json")
        }
        // The id generator yields install-1, install-2 and so on, counting across all opens within
        // one test.
        return AppSettingsRepository(store) { "install-${++ids}" } to job
    }

    @Test
    fun storedSettingsAreReadBackFromTheFile() = runBlocking {
        val (first, firstJob) = open()
        val instanceId = first.getOrCreateAppInstanceId()
        first.setAuthToken("token-1")
        first.setPushToken("push-1")
        first.setSilentModeEnabled(true)
        // DataStore allows only one active instance per file in a process, so the first must end
        // before the second opens.
        firstJob.cancelAndJoin()

        val (second, secondJob) = open()
        // A newly generated id here would be install-2, so the equality shows the stored id is
        // reused.
        assertEquals(instanceId, second.getOrCreateAppInstanceId())
        assertEquals("token-1", second.getAuthToken())
        assertEquals("push-1", second.getDeviceToken())
        assertTrue(second.observeSilentModeEnabled().first())
        secondJob.cancelAndJoin()
    }

    @Test
    fun tokensAreEmptyWhileNoneIsStored() = runBlocking {
        val (repository, job) = open()
        assertEquals("", repository.getAuthToken())
        assertEquals("", repository.getDeviceToken())
        assertEquals("en", repository.getSystemLanguageCode())
        job.cancelAndJoin()
    }
}
