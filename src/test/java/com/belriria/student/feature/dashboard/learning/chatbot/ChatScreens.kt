/*
 * Test helpers for chatbot lessons on LessonApp. openChat signs in, opens a lesson through
 * openLesson and taps into its chat. The other helpers tap a view by its text and find fragments
 * at any nesting depth. openChat takes the intent that openLesson started from the application's
 * shadow and builds LessonActivity from it. tap, shown and chat search the live hierarchy at each
 * call, so they see only what is attached at that moment.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.feature.dashboard.learning.lesson.allViews
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import navigation.openLesson
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import usersettings.LessonIntroData

/** Opens the chatbot lesson [lessonId] and its chat from the lesson menu, for a learner past the tutorial if [tutorialShown]. */
internal fun LessonApp.openChat(lessonId: Long, type: LessonType, tutorialShown: Boolean = true): LessonActivity {
    // Both chatbot intros are always marked as shown. The tooltip flag is added only when
    // tutorialShown is true.
    val intros = listOf(LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN, LessonIntroData.AI_CHATBOT_LESSON_INTRO_SHOWN)
    // Passed as varargs after the language: tutorialShown true gives three flags, false gives two.
    signIn(LanguageRes.EN, *(intros + listOfNotNull(LessonIntroData.AI_CHATBOT_TOOLTIP_SHOWN.takeIf { tutorialShown })).toTypedArray())
    Robolectric.buildActivity(Activity::class.java).setup().get().openLesson(LessonArguments(lessonId = lessonId, lessonType = type))
    val activity = Robolectric.buildActivity(LessonActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    // The lesson menu is ready once its Talk to the chatbot entry is among the texts.
    waitUntil { activity.window.decorView.allTexts().contains("Talk to the chatbot") }
    activity.tap("Talk to the chatbot")
    return activity
}

/**
 * Clicks the parent of the first TextView whose text matches exactly, so the text must sit
 * directly inside its clickable row. first() throws if nothing matches.
 */
internal fun LessonActivity.tap(text: String) =
    (window.decorView.allViews().first { (it as? TextView)?.text == text }.parent as View).performClick()

/** The fragment of type [F] shown at any depth of the activity, if one is. */
internal inline fun <reified F : Fragment> LessonActivity.shown(): F? =
    supportFragmentManager.fragments.allFragments().filterIsInstance<F>().firstOrNull()

/**
 * Depth first, with each fragment placed before the fragments of its child manager, so shown
 * returns an outer match before a nested one.
 */
internal fun List<Fragment>.allFragments(): List<Fragment> = flatMap { listOf(it) + it.childFragmentManager.fragments.allFragments() }

/**
 * The !! throws if no ChatbotFragment is attached at any depth.
 */
internal fun LessonActivity.chat() = shown<ChatbotFragment>()!!
