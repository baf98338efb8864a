/*
 * Turns the configuration passed to configureInput and the speech recognizer's output into
 * StateFlows that an answer input screen reads: button states, the hint mode, the character limit
 * and a list of language-specific special characters. Arguments, keyboard state, interaction state
 * and letter case are held in MutableStateFlows that the override methods write, and every other
 * flow is derived from them with combine and stateIn in viewModelScope. Two coroutines started in
 * init write recognized speech into the TextInserter and tell it when listening starts and ends.
 * Until configureInput runs, the flows built from the arguments keep their initial values and no
 * special characters are built.
 */
package feature.userinput

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belriria.student.model.core.TargetLanguage
import crashlytics.CrashlyticsLogger
import answer.AnswerItem
import answer.AnswerKind
import keyboard.KeyboardState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import answer.SubmittedAnswer
import specialcharacter.SpecialCharacterProviderManager
import speech.SpeechRecognizerAdapter
import speech.SpeechRecognizerState
import textinput.TextInputSource
import textinput.TextInserter
import user.UserRepository

class UserInputViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val specialCharactersProvider: SpecialCharacterProviderManager,
    private val speechRecognizerAdapter: SpeechRecognizerAdapter,
    private val textInserter: TextInserter
) : BaseViewModel(crashlytics, userRepository), TextInputViewModelContract, TextInputSource {
    /**
     * Holds null until configureInput runs. arguments drops that null and any value equal to the
     * previous one, so the derived flows only recompute when the arguments actually change.
     */
    private val _arguments = MutableStateFlow<UserInputArgs?>(null)
    private val arguments = _arguments.filterNotNull().distinctUntilChanged()
    /**
     * Starts as true, so special characters are shown in upper case until
     * switchSpecialCharactersCase flips the flag.
     */
    private val _specialCharactersInUpperCase by lazy { MutableStateFlow(true) }
    private val specialCharactersAreUpperCase = _specialCharactersInUpperCase.asStateFlow()
    private val targetLanguage = arguments.map { it.targetLanguage }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Rebuilt whenever the parent language code or the case flag changes. It stays an empty list
     * until a target language arrives, because filterNotNull holds back the initial null.
     */
    private val specialCharacters: StateFlow<List<AnswerItem>> = combine(
        targetLanguage.filterNotNull().map { it.parentLanguageRes.code },
        specialCharactersAreUpperCase
    ) { code, isUppercase ->
        createSpecialCharacters(code, isUppercase)
    }.stateIn(viewModelScope, sharingStarted, emptyList())
    private val isSrEnabled = arguments.map { it.isSrEnabled }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val speechRecognizerState =
        speechRecognizerAdapter.state.stateIn(viewModelScope, SharingStarted.Eagerly, SpeechRecognizerState.Idle)
    private val partialResult = speechRecognizerAdapter.partialResult.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * True while the recognizer is Starting or Loading. It is exposed through getIsEvaluating.
     */
    private val showRecordButtonLoading: StateFlow<Boolean> = speechRecognizerState
        .map { it is SpeechRecognizerState.Starting || it is SpeechRecognizerState.Loading }
        .stateIn(viewModelScope, sharingStarted, false)
    private val _keyboardState = MutableStateFlow(KeyboardState.CLOSED)
    private val keyboardState = _keyboardState.asStateFlow()
    private val _interactionState = MutableStateFlow(InteractionState.ENABLED)
    private val interactionState: StateFlow<InteractionState> = _interactionState.asStateFlow()
    /**
     * The special character row is shown only while the keyboard is not CLOSED and the current
     * language produced at least one character.
     */
    private val shouldShowSpecialCharacters: StateFlow<Boolean> = combine(
        keyboardState,
        specialCharacters
    ) { kb, sc ->
        kb != KeyboardState.CLOSED && sc.isNotEmpty()
    }.stateIn(viewModelScope, sharingStarted, false)
    /**
     * Listening maps to SR_STARTED only when speech recognition is enabled, but Loading maps to
     * SR_LOADING whatever the flag is. Starting, Idle and every other state fall through to
     * SR_IDLE. SUBMIT_DISABLED is only the value held before the first combined emission.
     */
    private val srButtonState = combine(
        isSrEnabled,
        speechRecognizerState
    ) { isEnabledSr, recognizerState ->
        when {
            isEnabledSr && recognizerState is SpeechRecognizerState.Listening -> SubmitButtonState.SR_STARTED
            recognizerState is SpeechRecognizerState.Loading -> SubmitButtonState.SR_LOADING
            else ->SubmitButtonState.SR_IDLE
        }
    }.stateIn(viewModelScope, sharingStarted, SubmitButtonState.SUBMIT_DISABLED)
    /**
     * The cases are checked top to bottom, so recording takes priority over text. For example,
     * with SR enabled, the recognizer Starting and the text "hola", the result is SEND_DISABLED.
     * With SR disabled, Idle, ENABLED and "hola", the result is SUBMIT, while "  " counts as empty
     * and gives SUBMIT_DISABLED.
     */
    private val sendButtonState = combine(
        isSrEnabled,
        speechRecognizerState,
        textInserter.getInputText(),
        interactionState,
    ) { isEnabledSr, recognizerState, text, currentInteractionState ->
        val inputIsEmpty = text.isNullOrBlank()
        // Starting counts as recording here, whereas srButtonState treats Starting as idle.
        val speechIsRecording = recognizerState == SpeechRecognizerState.Listening || recognizerState == SpeechRecognizerState.Starting
        when {
            isEnabledSr && speechIsRecording -> SubmitButtonState.SEND_DISABLED
            !isEnabledSr && speechIsRecording -> SubmitButtonState.SUBMIT_DISABLED
            // TYPING_ONLY with text gives SEND_DISABLED even when SR is disabled, because this
            // case is checked before the SUBMIT cases. The final else is reached only when SR is
            // enabled and the input is empty.
            currentInteractionState == InteractionState.TYPING_ONLY && !inputIsEmpty -> SubmitButtonState.SEND_DISABLED
            !isEnabledSr && inputIsEmpty -> SubmitButtonState.SUBMIT_DISABLED
            !isEnabledSr && !inputIsEmpty -> SubmitButtonState.SUBMIT
            isEnabledSr && !inputIsEmpty -> SubmitButtonState.SEND
            else -> SubmitButtonState.SEND_DISABLED
        }
    }.stateIn(viewModelScope, sharingStarted, SubmitButtonState.SUBMIT_DISABLED)
    /**
     * Null is emitted only when the text is not blank, the interaction state is not TYPING_ONLY,
     * and the recognizer is neither Loading nor Listening with SR enabled.
     */
    private val inputHintType: StateFlow<TextInputMode?> = combine(
        isSrEnabled,
        speechRecognizerState,
        textInserter.getInputText(),
        interactionState
    ) { isEnabledSr, recognitionState, text, currentInteractionState ->
        val inputIsEmpty = text.isNullOrBlank()
        when {
            isEnabledSr && recognitionState == SpeechRecognizerState.Listening -> TextInputMode.SR_LISTENING
            recognitionState is SpeechRecognizerState.Loading -> TextInputMode.SR_LISTENING
            currentInteractionState == InteractionState.TYPING_ONLY  || inputIsEmpty-> TextInputMode.TYPE_ANSWER
            else -> null
        }
    }.stateIn(viewModelScope, sharingStarted, TextInputMode.TYPE_ANSWER)
    /**
     * Null until configuration arrives, and also null when the arguments carry no limit.
     */
    private val characterLimit: StateFlow<Int?> = arguments.filterNotNull().map { it.characterLimit }.stateIn(viewModelScope, sharingStarted, null)

    override fun configureInput(
        targetLanguage: TargetLanguage,
        isSrEnabled: Boolean,
        characterLimit: Int?
    ) {
        // Setting a new value makes every flow built from the arguments recompute. An argument
        // object equal to the current one is dropped by distinctUntilChanged.
        _arguments.value = UserInputArgs(
            targetLanguage = targetLanguage,
            isSrEnabled = isSrEnabled,
            characterLimit = characterLimit
        )
    }

    override fun observeState() = interactionState

    override fun observeCharacterLimit() = characterLimit

    override fun observeButtonState(): StateFlow<SubmitButtonState> = srButtonState

    override fun observeInputMode() = inputHintType

    override fun getInputText() = textInserter.getInputText()

    /**
     * Only stores the given keyboard state. That state feeds shouldShowSpecialCharacters and is
     * returned by observeRecognitionResult.
     */
    override fun handleRecognitionResult(keyboardState: KeyboardState) {
        _keyboardState.value = keyboardState
    }

    /**
     * Emits the special character row visibility computed in shouldShowSpecialCharacters.
     */
    override fun observeSrEnabled() = shouldShowSpecialCharacters

    override fun observeHints() = specialCharacters

    override fun getInsertEnabled() = textInserter.getInsertEnabled()

    override fun getIsEvaluating() = showRecordButtonLoading

    override fun observeRecognitionResult() = keyboardState

    /**
     * Emits the upper-case flag for the special characters.
     */
    override fun observeLoading() = specialCharactersAreUpperCase

    override fun getSpeechHelper() = speechRecognizerAdapter

    override fun observeSubmitState() = sendButtonState

    /**
     * Clears the shared input by writing an empty string into the inserter's text flow.
     * sendMessage does exactly the same thing.
     */
    override fun startListening() {
        textInserter.getInputText().value = ""
    }

    override fun onPositionChanged(position: Int) {
        textInserter.setCursorPosition(position)
    }

    override fun switchSpecialCharactersCase() {
        _specialCharactersInUpperCase.update { isUppercase ->
            !isUppercase
        }
    }

    override fun onActionClicked(state: InteractionState) {
        _interactionState.value = state
    }

    override fun sendMessage() {
        startListening()
    }

    init {
        // Writes the final or partial speech recognition result into the input.
        viewModelScope.launch {
            // Combines the adapter's raw state rather than its stateIn copy. collectLatest cancels
            // an insertion that is still running when a new pair arrives. Because partialResult
            // keeps its last value, any state change other than Result or Error inserts that same
            // partial text again.
            combine(speechRecognizerAdapter.state, partialResult) { state, partial ->
                state to partial
            }.collectLatest { (state, partial) ->
                when (state) {
                    is SpeechRecognizerState.Result -> {
                        // A final Result replaces whatever partial text was inserted, and an Error
                        // leaves the input untouched.
                        textInserter.insertText(text = state.text)
                    }
                    is SpeechRecognizerState.Error -> Unit
                    else -> {
                        if (partial != null) textInserter.insertText(text = partial)
                    }
                }
            }
        }
        // Tells the text inserter when speech recognition starts and ends.
        viewModelScope.launch {
            // Starting and Loading trigger neither call, and onSpeechEnded runs only after a
            // Result or an Error.
            speechRecognizerState.collect { state ->
                if (state is SpeechRecognizerState.Listening) {
                    textInserter.onSpeechStarted()
                } else if (state is SpeechRecognizerState.Result || state is SpeechRecognizerState.Error) {
                    textInserter.onSpeechEnded()
                }
            }
        }
    }

    private fun createSpecialCharacters(
        languageCode: String,
        isUpperCase: Boolean
    ): List<AnswerItem> {
        // Each character's position in the provider's list becomes both the item id and the answer
        // id. For example, provider output ['é', 'ñ'] with upper case on gives "É" with id 0 and
        // "Ñ" with id 1, each marked not correct. Upper case is applied to the Char, while lower
        // case is applied through the String form.
        return specialCharactersProvider.getSpecialCharacters(languageCode)
            .mapIndexed { index, chr ->
                val word = chr.toString()
                AnswerItem(
                    type = AnswerKind.DEFAULT,
                    answer = SubmittedAnswer(
                        text = if (isUpperCase) chr.uppercaseChar().toString() else word.lowercase(),
                        id = index.toLong(),
                        isCorrect = false
                    ),
                    id = index.toLong()
                )
            }
    }
}
