/*
 * Drives pronunciation exercise 5151 of lesson 115 through Robolectric's ShadowSpeechRecognizer.
 * The first record tap creates a recognizer and gives it an intent. The shadow then reports
 * ready-for-speech, and after a second tap it reports results. The heard text is checked and found
 * right.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import android.os.Bundle
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import resource.Resource
import voice.giveSpeechRecognizer
import voice.heard

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class PronunciationFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun tearDown() = app.close()

    /** The expression said into the device's recognizer is heard, checked and found right. */
    @Test
    fun theSpokenExpressionIsHeardAndRight() {
        // The recognizer is made available before signing in and showing the fragment.
        app.giveSpeechRecognizer()
        app.signIn(LanguageRes.EN)
        val fragment = showFromComponent(PronunciationFragment(), 115, LessonType.PRONUNCIATION, 5151)
        val binding = fragment.binding
        waitUntil { binding.expression.text == "hello" }

        binding.record.performClick()
        // Each step waits for the one before it: a recognizer exists, then it has been given an
        // intent, then ready-for-speech turns record activated.
        waitUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        waitUntil { recognizer.lastRecognizerIntent != null }
        recognizer.triggerOnReadyForSpeech(Bundle())
        waitUntil { binding.record.isActivated }
        // The second tap comes before the results are delivered.
        binding.record.performClick()
        recognizer.triggerOnResults(heard("Hello"))
        // The recognized "Hello" shows as heard and, against the expression "hello", is evaluated
        // right.
        waitUntil { binding.heard.text.toString() == "Hello" }

        fragment.check()
        waitUntil { fragment.viewModel.evaluation.value is Resource.Success }
        assertEquals(true, (fragment.viewModel.evaluation.value as Resource.Success).data.isCorrect)
    }
}
