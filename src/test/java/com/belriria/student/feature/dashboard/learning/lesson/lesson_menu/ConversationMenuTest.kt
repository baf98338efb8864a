/*
 * Robolectric tests of two chatbot menu rows: the conversation guide of the standard chatbot and
 * the speed picker of the AI chatbot. setUp marks both chatbot intros as seen, so the lessons open
 * on their menus. Each test opens its lesson through openLesson from a plain activity, waits for a
 * row title, taps that row, then reads the whole window's texts.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.feature.dashboard.learning.lesson.allViews
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import navigation.openLesson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usersettings.LessonIntroData

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class ConversationMenuTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @Before
    fun setUp() {
        app.signIn(LanguageRes.EN, LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN, LessonIntroData.AI_CHATBOT_LESSON_INTRO_SHOWN)
    }

    @After
    fun tearDown() = app.close()

    /** Opens the chatbot lesson [lessonId] on its menu and taps the row titled [title]. */
    private fun openMenuRow(lessonId: Long, type: LessonType, title: String): LessonActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.openLesson(LessonArguments(lessonId = lessonId, lessonType = type))
        // The lesson activity is built from the intent that openLesson started, taken from the
        // application's shadow.
        val activity = Robolectric.buildActivity(LessonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { activity.window.decorView.allTexts().contains(title) }
        activity.tap(title)
        return activity
    }

    /**
     * Clicks the parent of the first TextView whose text is exactly this text, that is, the row or
     * option holding it.
     */
    private fun LessonActivity.tap(text: String) =
        (window.decorView.allViews().first { (it as? TextView)?.text == text }.parent as View).performClick()

    @Test
    fun theStandardChatbotsMenuOpensTheConversationGuide() {
        val activity = openMenuRow(106, LessonType.CHAT_BOT, "Conversation guide")

        waitUntil { activity.window.decorView.allTexts().contains("Stuck? Open the help panel for hints and sample answers.") }
        assertTrue(activity.window.decorView.allTexts().contains("Reach the goals of the conversation to earn your stars."))
    }

    @Test
    fun theAiChatbotsSpeedIsPickedOnTheConversationSpeed() {
        val activity = openMenuRow(107, LessonType.AI_CHAT_BOT, "Conversation speed")
        waitUntil { activity.window.decorView.allTexts().containsAll(listOf("Slow", "Normal", "Fast")) }
        val texts = activity.window.decorView.allTexts()
        // allTexts reads depth first, so a check mark placed after an option's label comes right
        // after that label in the list. Here it marks Normal as the current speed.
        assertEquals("✓", texts[texts.indexOf("Normal") + 1])

        activity.tap("Fast")
        // Picking Fast sets the app's speaking rate to 1.25, and the check mark then follows Fast.
        waitUntil { app.speechSpeed.speakingRate() == 1.25 }
        waitUntil { activity.window.decorView.allTexts().let { it[it.indexOf("Fast") + 1] == "✓" } }
    }
}
