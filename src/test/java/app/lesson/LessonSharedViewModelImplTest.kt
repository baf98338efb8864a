/*
 * Exercises LessonSharedViewModelImpl, built by LessonScreens against a BackendStub, through the
 * LessonAction values it sends. The placement test's intro must show only until its flag is
 * stored. A muted device must get a three-second dropdown warning once, and never in the app's
 * silent mode. Each viewModel() call makes a new view model and collects its actions into a list
 * on the main thread. waitUntil idles the paused Robolectric main looper and sleeps in small steps
 * until a condition holds, and idleFor moves the looper's clock forward so that delayed actions
 * fire.
 */
package app.lesson

import android.media.AudioManager
import android.os.Looper
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lesson.LessonScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub
import usersettings.LessonIntroData

@RunWith(RobolectricTestRunner::class)
class LessonSharedViewModelImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    private val screens by lazy { LessonScreens(stub, folder.root) }
    /**
     * Main.immediate starts a collector at once when launched from the main thread, so it is
     * subscribed before openLesson sends anything.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + Job())

    @After
    fun tearDown() {
        scope.cancel()
        screens.close()
        stub.stop()
    }

    /** A new view model, with the actions it sends kept in the list returned beside it. */
    private fun viewModel(): Pair<LessonSharedViewModelImpl, MutableList<LessonAction>> {
        val viewModel = screens.sharedViewModelFactory.get()
        val actions = mutableListOf<LessonAction>()
        scope.launch { viewModel.actionFlow.collect { actions += it } }
        return viewModel to actions
    }

    /**
     * Polls for up to 10 s of wall time. Each round runs the main-looper tasks due within 10 ms of
     * Robolectric's clock, then sleeps 10 ms so work off the looper can progress. Past the
     * deadline, check throws IllegalStateException("Timed out").
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun thePlacementTestOpensByItsTypeAfterItsIntroOnce() {
        screens.signIn(LanguageRes.EN)
        // Sets full music volume so the device does not count as muted and no warning takes a
        // place among the actions.
        screens.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, screens.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        val (viewModel, actions) = viewModel()

        viewModel.openLesson(LessonArguments(lessonType = LessonType.PLACEMENT_TEST))
        waitUntil { actions.isNotEmpty() }
        // The view model's lesson is id 102, and the first action it sends is the intro for that
        // lesson.
        assertEquals(102L, viewModel.actions.value?.id)
        assertEquals(LessonAction.ShowLessonIntro(viewModel.actions.value!!), actions.first())

        viewModel.onLessonIntroFinished()
        // The flag is written asynchronously; waiting until it reads true ensures the next view
        // model sees it set.
        waitUntil { runBlocking { screens.userSettings.observe(LessonIntroData.PLACEMENT_TEST_INTRO_SHOWN, false).first() } }
        assertEquals(LessonAction.ShowExercise(102), actions.last())

        val (again, againActions) = viewModel()
        again.openLesson(LessonArguments(lessonType = LessonType.PLACEMENT_TEST))
        waitUntil { againActions.isNotEmpty() }
        // A new view model on the same settings skips the intro and goes straight to the exercise.
        assertEquals(listOf(LessonAction.ShowExercise(102)), againActions)
    }

    @Test
    fun aMutedDeviceIsWarnedOnceForThreeSecondsUnlessTheAppIsSilent() {
        screens.signIn(LanguageRes.EN, LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN)
        screens.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        runBlocking { screens.app.appSettings.setSilentModeEnabled(true) }
        val (silent, silentActions) = viewModel()
        silent.openLesson(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT))
        waitUntil { silentActions.isNotEmpty() }
        // Four seconds on the looper clock is past the three-second warning, so any delayed action
        // would have fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // In silent mode the muted device gets no warning, only the navigation back.
        assertEquals(listOf(LessonAction.NavigateBackToLesson), silentActions)

        runBlocking { screens.app.appSettings.setSilentModeEnabled(false) }
        val (muted, mutedActions) = viewModel()
        muted.openLesson(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT))
        waitUntil { LessonAction.ShowDropdownNotification(isMuted = true) in mutedActions }
        // The warning is up, but its hide is delayed and has not been sent yet.
        assertTrue(LessonAction.HideDropdownNotification !in mutedActions)
        // Moving the looper clock forward 3 s fires the delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LessonAction.HideDropdownNotification, mutedActions.last())

        val (later, laterActions) = viewModel()
        later.openLesson(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT))
        waitUntil { laterActions.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // A third view model, still with the volume at 0, gets no warning, so the warning is shown
        // only once.
        assertEquals(listOf(LessonAction.NavigateBackToLesson), laterActions)
    }
}
