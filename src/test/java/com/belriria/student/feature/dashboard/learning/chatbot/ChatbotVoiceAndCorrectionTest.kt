/*
 * Drives the chat's voice answer, the microphone permission sheet and the correction sheet through
 * real views under Robolectric. Raw MotionEvents go to the record button, since pressing and
 * releasing it starts and stops listening, while the recognised speech is injected through
 * Robolectric's shadow speech recognizer. The permission request is read from the activity's
 * shadow and answered by calling onRequestPermissionsResult by hand. Views are found by their text
 * with the platform's findViewsWithText.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.chatbot.ChatbotFeedbackItem
import choice.dialog.binding.ItemChatbotUserMessageBinding
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionFragment
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.model.core.LessonType
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import voice.giveSpeechRecognizer
import voice.heard

/** The chat's voice answer, with the microphone sheet before it, and the correction of a learner's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class ChatbotVoiceAndCorrectionTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun tearDown() = app.close()

    private fun View.touch(action: Int) {
        // One timestamp for the whole event; two calls, down then up, make a tap, while a down
        // alone begins a hold.
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, action, 0f, 0f, 0))
    }

    /**
     * Turns the platform's out-list search into a returned list; the match is on displayed text
     * that contains the given text, ignoring case.
     */
    private fun View.findViewsWithText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    /** Held down, the record button listens; the text heard comes into the input bar, and a tap sends it. */
    @Test
    fun aSpokenAnswerIsSentFromTheInputBar() {
        app.giveSpeechRecognizer()
        val activity = app.openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.window.decorView.allTexts().any { it.startsWith("What would you like to drink?") } }
        val input = activity.chat().binding.contentInput

        input.recordButton.touch(MotionEvent.ACTION_DOWN)
        // The recognizer and its intent show up only after the press has been handled, so both are
        // waited for before speech is simulated.
        waitUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        waitUntil { recognizer.lastRecognizerIntent != null }
        recognizer.triggerOnReadyForSpeech(Bundle())
        // The button is released before the result arrives, so the heard text lands in the input
        // bar and is not sent straight away.
        input.recordButton.touch(MotionEvent.ACTION_UP)
        recognizer.triggerOnResults(heard("A coffee, please."))
        waitUntil { input.textInput.text.toString() == "A coffee, please." }

        // A quick tap with text in the bar sends it.
        input.recordButton.touch(MotionEvent.ACTION_DOWN)
        input.recordButton.touch(MotionEvent.ACTION_UP)
        waitUntil { activity.window.decorView.allTexts().contains("Coming right up.") }
        assertTrue(activity.chat().viewModel.messages.value.any { (it as? ChatbotFeedbackItem)?.text == "A coffee, please." })
    }

    /** Without the microphone the sheet asks for it; refused there, the app's settings open. */
    @Test
    fun aRefusedMicrophoneLeadsToTheAppSettings() {
        val activity = app.openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.window.decorView.allTexts().any { it.startsWith("What would you like to drink?") } }

        activity.chat().binding.contentInput.recordButton.touch(MotionEvent.ACTION_DOWN)
        waitUntil { activity.shown<MicrophonePermissionFragment>()?.view != null }
        // single fails if the label matches no view or more than one.
        activity.shown<MicrophonePermissionFragment>()!!.requireView().findViewsWithText("Allow the microphone").single().performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // The denial is passed to the activity by hand, since there is no real dialog to answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        waitUntil { activity.shown<MicrophonePermissionFragment>() == null }
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen opens for this app's own package.
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /** The feedback of the learner's message opens its correction; taken, the corrected message fills the input bar. */
    @Test
    fun aTakenCorrectionFillsTheInputBar() {
        val activity = app.openChat(107, LessonType.AI_CHAT_BOT)
        waitUntil { activity.window.decorView.allTexts().any { it.startsWith("Hi, I'm Maya!") } }
        val chat = activity.chat()
        // Lowercase, no apostrophe and a double space: the expected correction differs in each of
        // these.
        chat.binding.contentInput.textInput.setText("i dont like  tea")
        chat.binding.contentInput.recordButton.touch(MotionEvent.ACTION_DOWN)
        chat.binding.contentInput.recordButton.touch(MotionEvent.ACTION_UP)
        waitUntil { chat.binding.messageRecyclerView.findViewsWithText("i dont like  tea").isNotEmpty() }

        // findBinding is given the matched TextView and checks its parents too, so it returns the
        // binding of the whole message row.
        val row = DataBindingUtil.findBinding<ItemChatbotUserMessageBinding>(chat.binding.messageRecyclerView.findViewsWithText("i dont like  tea").single())!!
        row.messageFeedbackIndicator.performClick()
        // The corrected text loads into the sheet later, so its appearance is polled.
        waitUntil { activity.shown<LanguageCorrectionFragment>()?.view?.findViewsWithText("I don't like tea.")?.isNotEmpty() == true }
        val sheet = activity.shown<LanguageCorrectionFragment>()!!
        // The sheet keeps the original exactly as typed, double space included.
        assertEquals("i dont like  tea", sheet.binding.originalText.text.toString())
        (sheet.binding.useCorrection as Button).performClick()

        waitUntil { activity.shown<LanguageCorrectionFragment>() == null }
        waitUntil { chat.binding.contentInput.textInput.text.toString() == "I don't like tea." }
    }
}
