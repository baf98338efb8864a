package com.belriria.student.feature.dashboard.learning.exercise

import android.Manifest
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import app.di.BlanksModule
import app.di.BlanksViewModelProvider
import app.lesson.items.LessonItems
import audioplayer.AudioPlayerViewModelImpl_Factory
import blanks.BlanksViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import com.belriria.student.feature.gap.ChatbotManagerFactory
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import di.BlanksLessonSharedViewModelProvider_ProvideLessonSharedViewModelFactory
import di.BlanksUserInputViewModelProvider_ProvideUserInputViewModelFactory
import di.BlanksViewModelFactoryProvider_ProvideBlanksViewViewModelFactory
import feature.userinput.UserInputViewModelImpl_Factory
import javax.inject.Provider
import keyboard.KeyboardManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import nativespeech.NativeSpeechRecognizer
import nativespeech.SpeechRecognizerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import base.ScreenTestApp
import specialcharacter.SpecialCharacterProviderManager
import validation.DefaultInputValidator_Factory
import vibration.VibrationType
import voice.VoiceInputController

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class BlanksFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @Before
    fun register() {
        val lesson = screens.lesson
        val app = screens.testApp
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The device's recognizer: Robolectric's, which the test makes hear.
        val voice = VoiceInputController(
            app, NativeSpeechRecognizer(android.speech.SpeechRecognizer.createSpeechRecognizer(app), SpeechRecognizerHelper()),
            lesson.app.appSettings, scope, lesson.analytics, screens.vibrator
        )
        app.inject(BlanksFragment::class.java) { fragment ->
            fragment.androidInjector = app.dispatchingInjector()
            val module = BlanksModule()
            val audio = BlanksViewModelProvider(
                module, Provider { fragment },
                AudioPlayerViewModelImpl_Factory(Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { lesson.audioPlayer }, Provider { screens.vibrator })
            )
            val input = BlanksUserInputViewModelProvider_ProvideUserInputViewModelFactory(
                module, Provider { fragment },
                UserInputViewModelImpl_Factory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { SpecialCharacterProviderManager() },
                    Provider { voice }, DefaultInputValidator_Factory.InstanceHolder.instance()
                )
            )
            fragment.viewModel = BlanksViewModelFactoryProvider_ProvideBlanksViewViewModelFactory.provideBlanksViewModel(
                module, fragment,
                BlanksViewModelImpl_Factory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { ChatbotManagerFactory() }, Provider { screens.exercises },
                    Provider { screens.io }, Provider { lesson.app.appSettings }, Provider { screens.vibrator }, audio, input
                )
            )
            fragment.sharedViewModel = BlanksLessonSharedViewModelProvider_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(
                module, fragment, lesson.sharedViewModelFactory
            )
            fragment.keyboardManager = KeyboardManagerImpl(app.getSystemService(android.view.inputmethod.InputMethodManager::class.java))
        }
    }

    @After
    fun stop() {
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
        screens.close()
    }

    private fun BlanksFragment.tapGap(gap: Int) {
        val text = binding.solvingField.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }[gap].onClick(binding.solvingField)
        waitUntil { binding.textInput.isEnabled }
    }

    private fun heard(text: String) = Bundle().apply {
        putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    /** One gap spoken, the other typed with the language's special character: both right, and the lesson goes on. */
    @Test
    fun spokenAndTypedAnswersWithASpecialCharacterAreRight() {
        screens.lesson.signIn(LanguageRes.DE)
        val fragment = screens.show(BlanksFragment(), 203, LessonType.GRAMMAR, 5132)
        val binding = fragment.binding
        waitUntil { binding.solvingField.text.toString() == "Ich ___ gern ___." }
        assertEquals(View.VISIBLE, binding.play.visibility)

        fragment.tapGap(0)
        binding.recordButton.performClick()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        waitUntil { recognizer.lastRecognizerIntent != null }
        recognizer.triggerOnReadyForSpeech(Bundle())
        waitUntil { !fragment.viewModel.getInsertEnabled().value }
        recognizer.triggerOnPartialResults(heard("es"))
        waitUntil { binding.textInput.text.toString() == "es" }
        binding.recordButton.performClick()
        recognizer.triggerOnResults(heard("esse"))
        waitUntil { binding.textInput.text.toString() == "esse" && binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        waitUntil { binding.solvingField.text.toString() == "Ich esse gern ___." && binding.textInput.text.toString().isEmpty() }

        // The second gap is the active one now; the keyboard's special characters are German ones.
        waitUntil { binding.specialCharacters.visibility == View.VISIBLE && binding.specialCharacters.childCount == 5 }
        assertEquals(listOf("Ä", "Ö", "Ü", "ß", "⇧"), (0 until 5).map { (binding.specialCharacters.getChildAt(it) as Button).text.toString() })
        binding.specialCharacters.getChildAt(0).performClick()
        binding.textInput.append("pfel")
        waitUntil { binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        waitUntil { binding.solvingField.text.toString() == "Ich esse gern Äpfel." }

        fragment.check()
        waitUntil { screens.vibrations.lastOrNull() == VibrationType.CORRECT }
        fragment.waitForVerdict()
        assertTrue(screens.shared.exercises.value.any { it is LessonItems.ExerciseItem && it.exerciseId == 5132L && it.isCompleted })
    }
}
