/*
 * Tests the user input view model with a fake speech recognizer, whose state and partial-result
 * flows the test sets directly. The view model comes from its generated factory with a no-op crash
 * logger, a user repository whose calls throw, the special-character manager and the default
 * validator. Observed flows are kept collected in the view model's scope. The main looper is run
 * by hand after each change, so the view model reacts before the asserts.
 */
package feature.userinput

import android.os.Looper
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import crashlytics.CrashlyticsLogger
import java.lang.reflect.Proxy
import keyboard.KeyboardState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import specialcharacter.SpecialCharacterProviderManager
import speech.SpeechRecognizerAdapter
import speech.SpeechRecognizerState
import textinput.TextInserter
import user.UserRepository
import validation.DefaultInputValidator_Factory

@RunWith(RobolectricTestRunner::class)
class UserInputViewModelTest {
    /** The recognizer as the input sees it: the test sets what it hears. */
    private val recognizer = object : SpeechRecognizerAdapter {
        override val state = MutableStateFlow<SpeechRecognizerState>(SpeechRecognizerState.Idle)
        override val partialResult = MutableStateFlow<String?>(null)
        override fun startListening(languageCode: String) {}
        override fun stopListening() {}
    }
    /**
     * The user repository is a proxy whose every call throws an IllegalStateException.
     */
    private val viewModel = UserInputViewModelImpl_Factory(
        { object : CrashlyticsLogger { override fun recordException(throwable: Throwable) {} } },
        { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ -> error("unused") } as UserRepository },
        { SpecialCharacterProviderManager() }, { recognizer }, DefaultInputValidator_Factory.InstanceHolder.instance()
    ).get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Keeps [flow] collected, as the screen does, so that it is kept up to date. */
    private fun watch(flow: Flow<*>) = viewModel.viewModelScope.launch { flow.collect {} }

    @Test
    fun spokenWordsGoInAtTheCursorAndTheLastHeardReplacesTheOneBefore() {
        viewModel.configureInput(TargetLanguage(LanguageRes.DE, emptyList(), false), true, null)
        val submit = viewModel.observeSubmitState()
        watch(submit)
        // Cursor 6 falls between "Hallo " and "!".
        viewModel.getInputText().value = "Hallo !"
        viewModel.onPositionChanged(6)
        // While the recognizer listens, inserting and sending are both switched off.
        recognizer.state.value = SpeechRecognizerState.Listening
        idle()
        assertEquals(false, viewModel.getInsertEnabled().value)
        assertEquals(SubmitButtonState.SEND_DISABLED, submit.value)
        // The partial result goes in at the cursor, followed by a space before the "!".
        recognizer.partialResult.value = "wo ist"
        idle()
        assertEquals("Hallo wo ist !", viewModel.getInputText().value)
        // The final result replaces the partial text instead of adding to it, and the listening
        // restrictions are lifted.
        recognizer.state.value = SpeechRecognizerState.Result("wo ist der Bahnhof")
        idle()
        assertEquals("Hallo wo ist der Bahnhof !", viewModel.getInputText().value)
        assertEquals(true, viewModel.getInsertEnabled().value)
        assertEquals(SubmitButtonState.SEND, submit.value)
    }

    @Test
    fun specialCharactersOfTheLanguageShowWithTheKeyboardInEitherCase() {
        val shown = viewModel.observeSrEnabled()
        val hints = viewModel.observeHints()
        watch(shown)
        watch(hints)
        // With the second argument false, the special characters stay hidden until the keyboard
        // opens.
        viewModel.configureInput(TargetLanguage(LanguageRes.DE, emptyList(), false), false, null)
        idle()
        assertEquals(false, shown.value)
        viewModel.handleRecognitionResult(KeyboardState.OPEN)
        idle()
        assertEquals(true, shown.value)
        // German's special characters come first in upper case; switching the case lowers them,
        // and ß stays as it is.
        assertEquals(listOf("Ä", "Ö", "Ü", "ß"), hints.value.map { it.answer.text })
        viewModel.switchSpecialCharactersCase()
        idle()
        assertEquals(listOf("ä", "ö", "ü", "ß"), hints.value.map { it.answer.text })
    }
}
