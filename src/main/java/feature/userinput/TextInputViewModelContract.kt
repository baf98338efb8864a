/*
 * Declares what a text-input screen needs from its view model: one setup call, a set of StateFlow
 * streams the screen collects, and user actions it forwards. It extends both ViewModelContract and
 * TextInputSource, so an implementation must satisfy those contracts as well.
 */
package feature.userinput

import answer.AnswerItem
import com.belriria.student.model.core.TargetLanguage
import input.ViewModelContract
import kotlinx.coroutines.flow.StateFlow
import keyboard.KeyboardState
import speech.SpeechHelper
import textinput.TextInputSource

interface TextInputViewModelContract : ViewModelContract, TextInputSource {
    /**
     * Takes the same three values that UserInputArgs holds, so those args can be passed field by
     * field.
     */
    fun configureInput(targetLanguage: TargetLanguage, isSrEnabled: Boolean, characterLimit: Int?)
    fun getSpeechHelper(): SpeechHelper
    fun getIsEvaluating(): StateFlow<Boolean>
    fun handleRecognitionResult(result: KeyboardState)
    fun observeButtonState(): StateFlow<SubmitButtonState>
    fun observeCharacterLimit(): StateFlow<Int?>
    fun observeHints(): StateFlow<List<AnswerItem>>
    fun observeInputMode(): StateFlow<TextInputMode?>
    fun observeLoading(): StateFlow<Boolean>
    fun observeRecognitionResult(): StateFlow<KeyboardState?>
    fun observeSrEnabled(): StateFlow<Boolean>
    fun observeState(): StateFlow<InteractionState>
    fun observeSubmitState(): StateFlow<SubmitButtonState>
    fun onActionClicked(state: InteractionState)
    fun sendMessage()
    fun startListening()
    fun switchSpecialCharactersCase()
}
