package com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import app.lesson.LessonAction
import app.lesson.LessonSharedViewModelImpl
import base.ScreenTestApp
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.feature.dashboard.learning.lesson.allViews
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lesson.LessonScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class LessonTranscriptFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    private val screens by lazy { LessonScreens(stub, folder.root) }
    private val scope = CoroutineScope(Dispatchers.Main.immediate + Job())

    @After
    fun tearDown() {
        scope.cancel()
        screens.close()
        stub.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aTappedExpressionOfTheLessonOpens() {
        screens.registerTranscript(RuntimeEnvironment.getApplication() as ScreenTestApp)
        screens.signIn(LanguageRes.EN)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LessonTranscriptFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        val shared = fragment.sharedViewModel as LessonSharedViewModelImpl
        val actions = mutableListOf<LessonAction>()
        scope.launch { shared.actionFlow.collect { actions += it } }

        shared.openLesson(LessonArguments(lessonId = 112, lessonType = LessonType.VOCABULARY_PRACTICE))
        waitUntil { fragment.requireView().allTexts().size > 1 }
        val first = fragment.requireView().allViews().filterIsInstance<TextView>().last { it.id == com.belriria.student.R.id.lesson_menu_item_title }
        (first.parent as android.view.View).performClick()
        waitUntil { actions.any { it is LessonAction.ShowExpression } }
        val expression = (actions.last { it is LessonAction.ShowExpression } as LessonAction.ShowExpression).expression
        assertEquals(first.text.toString().substringBefore(" –"), expression.text)
    }
}
