/*
 * Drives LearningTimer with a hand-set clock and a ticker whose ticks the test emits itself, for a
 * user signed in on a BackendStub. The timer's UserApi forwards every call to the Retrofit api
 * except syncLearningTime, which throws IOException while failSync is set. The tests check several
 * things: used seconds count only while running, fractions of a second carry into the next report,
 * remaining time stops at zero, and seconds from a failed sync go out with the next one. @Before
 * logs in before the lazy timer is first touched. @After cancels the timer's scope before closing
 * the app and stopping the stub.
 */
package app.clock

import api.LearningTimeDto
import api.StandInApp
import api.UserApi
import com.belriria.student.model.user.AuthenticationProvider
import eventbus.EventBus
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class LearningTimerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    private val app by lazy { StandInApp(stub, folder.root) }
    private val userApi by lazy { app.retrofit.create(UserApi::class.java) }
    private val userRepository by lazy {
        UserRepositoryImpl(
            app.database.getUserDao(), userApi,
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        )
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val clock = object : Clock {
        // Milliseconds. Tests advance this by hand, so the elapsed time is exactly what they add.
        var time = 1_000_000L
        override fun now() = time
    }
    private val ticks = MutableSharedFlow<Unit>()
    private var failSync = false
    private val timer by lazy {
        // Class delegation: every UserApi member goes to userApi except syncLearningTime.
        val failingApi = object : UserApi by userApi {
            override suspend fun syncLearningTime(request: LearningTimeDto) =
                if (failSync) throw IOException("offline") else userApi.syncLearningTime(request)
        }
        LearningTimer(failingApi, userRepository, scope, object : Ticker {
            // Ignores the period, so ticks arrive only when a test emits on the shared flow.
            override fun ticks(periodMillis: Long) = ticks
        }, EventBus(), clock)
    }

    @Before
    fun signIn() = runBlocking {
        userRepository.login(true, null, "fb-token-timer", AuthenticationProvider.FACEBOOK, "device-9", "en", false, false, false, false, null)
            .first()
        // Makes runBlocking return Unit, so the @Before method is void as JUnit 4 requires;
        // without it the method would return the login result.
        Unit
    }

    @After
    fun stop() {
        scope.cancel()
        app.close()
        stub.stop()
    }

    @Test
    fun countsFromStartToPauseAndReportsWholeSecondsToTheBackend() = runBlocking {
        val started = timer.start().first()
        assertEquals(900L, started.remaining())
        assertEquals(Update.SHOW, timer.observeUpdates().value)

        // 61 500 ms is 61 whole seconds, so remaining is 900 minus 61, which is 839, and 500 ms
        // are left over.
        clock.time += 61_500
        val paused = timer.pause().first()

        assertEquals(61L, paused.usedSeconds)
        assertEquals(839L, paused.remaining())
        assertFalse(paused.isRunning)
        assertEquals(Report(61), timer.observeReports().value)
        // While paused nothing counts; the half second left over goes with the next report.
        clock.time += 10_000
        timer.start().first()
        clock.time += 500
        // The 500 ms left over plus these 500 ms make one more second, so 61 plus 1 gives 62; the
        // 10 000 ms spent paused add nothing.
        assertEquals(62L, timer.pause().first().usedSeconds)
    }

    @Test
    fun runningOutOfFreeTimeIsDoneAtZero() = runBlocking {
        timer.start().first()
        // Started on Unconfined before the clock moves, so the collector is already waiting on
        // observeDone when the tick arrives.
        val done = async(Dispatchers.Unconfined) { timer.observeDone().first() }

        // 1 000 000 ms is 1 000 s, more than the 900 s left; the emitted tick makes the timer
        // recompute.
        clock.time += 1_000_000
        ticks.emit(Unit)

        // Remaining is clamped at 0 rather than going to 900 minus 1000, and the state still
        // reports running.
        assertEquals(0L, done.await().remaining())
        assertEquals(0L, timer.observeState().value.remaining())
        assertTrue(timer.observeState().value.isRunning)
    }

    @Test
    fun aFailedSyncKeepsItsSecondsForTheNext() = runBlocking {
        timer.start().first()
        clock.time += 30_000
        failSync = true

        // The IOException from the sync comes out of pause().first(), and runCatching captures it.
        val failure = runCatching { timer.pause().first() }

        assertTrue(failure.exceptionOrNull() is IOException)
        failSync = false
        // The 30 s that were not synced are still counted after the restart and are reported then.
        assertEquals(30L, timer.start().first().usedSeconds)
        assertEquals(Report(30), timer.observeReports().value)
    }
}
