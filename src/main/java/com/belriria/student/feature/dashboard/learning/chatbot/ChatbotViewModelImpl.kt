package com.belriria.student.feature.dashboard.learning.chatbot

import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.chatbot.ChatbotFeedbackItem
import app.chatbot.SuggestionItem
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionResult
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.chatbot.ChatControlAction
import app.chatbot.ChatItem
import app.chatbot.ChatMessage
import app.chatbot.ChatbotAnswer
import app.chatbot.ChatbotAvatarItem
import app.chatbot.ChatbotBotTtsItem
import app.chatbot.ChatbotExerciseOption
import app.chatbot.ChatbotImageItem
import app.chatbot.ChatbotProgressItem
import app.chatbot.ChatbotTextItem
import app.chatbot.ChatbotTypingItem
import app.chatbot.ConversationPhase
import app.chatbot.HelpAction
import app.chatbot.MessageType
import app.chatbot.OutgoingMessage
import app.chatbot.TutorialShownSaver
import app.chatbot.reply.ChatbotReplier
import app.text.toPlainText
import app.clock.TaskScheduler
import app.settings.flows.AppSettingsRepository
import app.speech.TextToSpeechAdapter
import app.speech.TextToSpeechSpeedFactory
import audio.AudioPlayer
import base.BaseAction
import base.BaseViewModel
import channel.ActionChannel
import com.belriria.student.R
import com.belriria.student.model.learning.exercise.Audio
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import feature.userinput.TextInputViewModelContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permission.PermissionRequester
import permission.PermissionStatus
import resources.ResourceProvider
import translation.TranslationServiceFactory
import uniqueid.UniqueIdGenerator
import user.UserRepository
import usersettings.LessonIntroData
import usersettings.UserSettingsRepository
import vibration.VibrationHelper
import vibration.VibrationType

class ChatbotViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    val replierFactory: ChatbotReplier.ChatbotReplierFactory,
    private val uniqueIdSource: UniqueIdGenerator,
    val userInputViewModel: TextInputViewModelContract,
    private val permissionRequester: PermissionRequester,
    private val dateTimeProvider: DateTimeProvider,
    val audioPlayer: AudioPlayer,
    private val textToSpeechAdapter: TextToSpeechAdapter,
    private val reachedGoalAudioUri: String,
    private val textToSpeechSpeedFactory: TextToSpeechSpeedFactory,
    private val translationServiceFactory: TranslationServiceFactory,
    val userSettingsRepository: UserSettingsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    val lessonTimer: TaskScheduler,
    private val resourceProvider: ResourceProvider,
    private val vibrator: VibrationHelper
) : BaseViewModel(crashlytics, userRepository), ChatbotViewModel {

    enum class ChatbotSendState {
        NONE,
        BOT_SENT_A_MESSAGE
    }

    enum class TranslationEvent {
        TRANSLATABLE_LINK_CLICKED,
        TRANSLATION_HIDE_TRIGGER
    }

    val actionChannel = ActionChannel<ChatbotAction>()
    private val botSendState = MutableSharedFlow<ChatbotSendState>()
    private val translationEvents = MutableSharedFlow<TranslationEvent>()
    private val outgoingMessages = MutableSharedFlow<OutgoingMessage>()
    private val outgoingHelpMessages = MutableSharedFlow<OutgoingMessage>()

    init {
        // After the bot's last message, waits until the send state stays quiet for the chatbot's timeout
        viewModelScope.launch {
            botSendState
                .filter { it != ChatbotSendState.NONE }
                .scan(ChatbotSendState.NONE) { _, state -> state }
                .flatMapLatest { state ->
                    when {
                        state != ChatbotSendState.BOT_SENT_A_MESSAGE -> emptyFlow()
                        // No automatic help while the learner has it switched off.
                        !appSettingsRepository.observeAutomaticChatbotHelpEnabled().first() -> emptyFlow()
                        else -> {
                            // Re-emitting the triggering state starts the timer at once; any later
                            // send state, NONE included, restarts it, and a new non-NONE state
                            // replaces the whole wait.
                            val stateFlow = botSendState.onStart { emit(state) }
                            val selectedChatbot = chatbot.filterNotNull().first()
                            stateFlow.debounce(timeoutFor(selectedChatbot))
                        }
                    }
                }
                .collect { onBotMessageUnanswered() }
        }

        // Translation actions are forwarded once a translatable link has been clicked
        viewModelScope.launch {
            translationEvents
                .filter { it == TranslationEvent.TRANSLATABLE_LINK_CLICKED }
                .cancellable()
                .flatMapLatest { event ->
                    translationEvents.onStart { emit(event) }
                }
                .map {
                    when (it) {
                        TranslationEvent.TRANSLATABLE_LINK_CLICKED -> ChatbotAction.ChatbotAction_LINK
                        TranslationEvent.TRANSLATION_HIDE_TRIGGER -> ChatbotAction.ChatbotAction_HIDE
                    }
                }
                .distinctUntilChanged()
                .collect(actionChannel::send)
        }

        viewModelScope.launch {
            outgoingMessages
                .distinctUntilChanged { previous, current -> previous === current }
                .collect(::sendMessageToBot)
        }

        viewModelScope.launch {
            outgoingHelpMessages.collect(::processOutgoingHelpMessage)
        }
    }

    val chatbot = MutableStateFlow<Chatbot?>(null)
    val replierFlow: Flow<ChatbotReplier> = ChatbotMappedFlow(chatbot.filterNotNull(), this)

    /** The conversation's progress in percent, as the last answer gave it. */
    val positionFlow = MutableStateFlow(0)

    /** The session the learner's messages go to: the script's for a standard chatbot, the persona's for an AI one. */
    val userMessageIdFlow: Flow<String> =
        chatbot.filterNotNull().map { if (it is StandardChatbot) it.gptSessionId else it.id.toString() }

    /** The row of the learner's last message. */
    var userMessageId: String? = null
    val roundState = MutableStateFlow(ConversationPhase.TUTORIAL)
    override val state: StateFlow<ConversationPhase> = roundState
    private val messageList = MutableStateFlow<List<ChatItem>>(emptyList())
    override val messages: StateFlow<List<ChatItem>> = messageList
    /** What the help panel offers after the last answer: its actions, and replies the learner may send. */
    val helpActions = MutableStateFlow<List<HelpAction>>(emptyList())
    val suggestions = MutableStateFlow<List<String>>(emptyList())
    override val linkTranslation = MutableStateFlow<String?>(null)

    override val helpOpen = MutableStateFlow(false)
    /** Each entry's id names its action or reply, so the panel, which compares ids alone, redraws an entry that changed. */
    override val helpEntries: StateFlow<List<HelpItem>> = combine(helpActions, suggestions) { actions, replies ->
        actions.mapIndexed { index, action -> HelpItem.Entry("action$index ${action.action} ${action.text}", action) } +
            replies.mapIndexed { index, reply -> HelpItem.Entry("reply$index $reply", HelpAction(reply, ChatControlAction.CONTINUE), reply) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /** The input bar's text, where the voice input writes what it heard. */
    override val inputText = userInputViewModel.getInputText()
    override val specialCharactersWithExpandAction = MutableStateFlow<List<String>>(emptyList())
    private var lastUserMessage: OutgoingMessage? = null
    private var sentMessages = 0
    private var outroSent = false

    /** The chatbot's introduction is read aloud unless the app is silent. */
    override fun onChatbotReady(chatbot: Chatbot) {
        if (this.chatbot.value != null) return
        this.chatbot.value = chatbot
        viewModelScope.launch {
            if (!appSettingsRepository.observeSilentModeEnabled().first()) playTextToSpeechAudioForMessage(chatbot.introText)
        }
        viewModelScope.launch { applyChatbotState(loadChatbotState(), true) }
    }

    override fun onAudioIconClickedForMessage(messageId: String) {
        val text = messageTexts()[messageId] ?: return
        viewModelScope.launch { playTextToSpeechAudioForMessage(text) }
    }

    /** Plays [text] in the chatbot's voice; a failure is shown with a retry. */
    suspend fun playTextToSpeechAudioForMessage(text: String) {
        val chatbot = chatbot.filterNotNull().first()
        processErrors(flow {
            emit(textToSpeechAdapter.synthesize(toPlainText(text), chatbot.targetLanguage.code, chatbot.voiceId, textToSpeechSpeedFactory.speakingRate()))
        }) {
            retry("playTextToSpeechAudioForMessage") { playTextToSpeechAudioForMessage(text) }
        }.collect { audio -> audioPlayer.play(audio) }
    }

    /** A tap on a bot message shows its translation into the learner's language, a second tap hides it. */
    override fun onMessageClicked(messageId: String) {
        val item = messageList.value.filterIsInstance<ChatbotTextItem>().firstOrNull { it.id == messageId } ?: return
        if (item.translation != null) return updateMessage(item, item.copy(translation = null))
        viewModelScope.launch {
            translate(item.text).collect { translation -> updateMessage(item, item.copy(translation = translation)) }
        }
    }

    /** [text] translated from the chatbot's language into the learner's; a failure is shown. */
    private fun translate(text: String) = processErrors(flow {
        val chatbot = chatbot.filterNotNull().first()
        val sourceLanguage = userRepository.getUser().sourceLanguage?.code ?: return@flow
        emit(translationServiceFactory.create(chatbot).translate(toPlainText(text), chatbot.targetLanguage.code, sourceLanguage))
    })

    private fun messageTexts() = messageList.value.mapNotNull {
        when (it) {
            is ChatbotTextItem -> it.id to it.text
            is ChatbotBotTtsItem -> it.id to it.text
            else -> null
        }
    }.toMap()

    private fun updateMessage(item: ChatItem, updated: ChatItem) =
        messageList.update { list -> list.map { if (it.id == item.id) updated else it } }

    /** A standard chatbot first shows its tutorial until the learner has gone through it once. */
    suspend fun loadChatbotState(): ConversationPhase {
        val chatbot = chatbot.filterNotNull().first()
        val tutorialShown = userSettingsRepository.observe(LessonIntroData.AI_CHATBOT_TOOLTIP_SHOWN, false).first()
        return if (chatbot is StandardChatbot && !tutorialShown) ConversationPhase.TUTORIAL else ConversationPhase.BOT_ROUND
    }

    /** Opens the conversation: with the chatbot's picture first when [showAvatar], then its first answer. */
    fun applyChatbotState(state: ConversationPhase, showAvatar: Boolean) {
        roundState.value = state
        if (showAvatar) addMessage(ChatbotAvatarItem(uniqueIdSource.generate(), chatbot.value?.partnerImageUri))
        sendMessageToBot(getConversationStartMessage(state), showReply = false)
    }

    fun getConversationStartMessage(state: ConversationPhase) = OutgoingMessage(
        if (state == ConversationPhase.TUTORIAL) ChatControlAction.SHOW_FEATURE_TUTORIAL_FIRST_PART else ChatControlAction.START_CONVERSATION,
        null
    )

    override fun sendMessage(text: String) {
        if (text.isBlank()) return
        viewModelScope.launch {
            botSendState.emit(ChatbotSendState.NONE)
            outgoingMessages.emit(OutgoingMessage(null, text.trim()))
        }
    }

    /**
     * The tutorial's last step starts the conversation, after which the tutorial is not shown again;
     * a restart gives the learner the conversation's turns and outro anew.
     */
    override fun onHelpActionClicked(action: HelpAction) {
        if (action.action == ChatControlAction.RESTART) {
            sentMessages = 0
            outroSent = false
        }
        helpOpen.value = false
        if (roundState.value == ConversationPhase.TUTORIAL && action.action == ChatControlAction.START_CONVERSATION) {
            viewModelScope.launch { TutorialShownSaver(this@ChatbotViewModelImpl).save() }
        }
        viewModelScope.launch { outgoingHelpMessages.emit(OutgoingMessage(action.action, null)) }
    }

    /** The conversation starts over, as the lesson menu asks: an empty chat, then the chatbot's greeting. */
    override fun restartConversation() {
        val chatbot = chatbot.value ?: return
        messageList.value = emptyList()
        positionFlow.value = 0
        addMessage(ChatbotAvatarItem(uniqueIdSource.generate(), chatbot.partnerImageUri))
        onHelpActionClicked(HelpAction("", ChatControlAction.RESTART))
    }

    /**
     * Sends the typed text when there is some. Else the button is held to speak: the voice input listens while it is
     * down, and what it heard comes into the input bar, to be sent like typed text.
     */
    override fun onRecordButtonTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> if (inputText.value.isBlank()) startListening()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (listening) {
                listening = false
                userInputViewModel.getSpeechHelper().stopListening()
            } else if (event.action == MotionEvent.ACTION_UP) {
                val text = inputText.value
                if (text.isNotBlank()) {
                    inputText.value = ""
                    sendMessage(text)
                }
            }
        }
        return true
    }

    /** Whether the voice input listens for the button held down. */
    private var listening = false

    /** Without the microphone, the sheet that asks for it opens instead. */
    private fun startListening() {
        val chatbot = chatbot.value ?: return
        if (permissionRequester.checkRecordAudioPermission() != PermissionStatus.GRANTED) {
            baseActions.send(BaseAction.Navigate(R.id.microphonePermissionFragment))
            return
        }
        listening = true
        userInputViewModel.getSpeechHelper().startListening(chatbot.targetLanguage.code)
    }

    override fun onHelpEntryClicked(entry: HelpItem.Entry) {
        val suggestion = entry.suggestion ?: return onHelpActionClicked(entry.label)
        sendMessage(suggestion)
    }

    override fun onMessageListTouched() = onChatTouched()

    /** The learner's own message is read aloud in the chatbot's voice. */
    override fun onFeedbackItemClicked(item: ChatbotFeedbackItem) {
        viewModelScope.launch { playTextToSpeechAudioForMessage(item.text) }
    }

    override fun onSuggestionClicked(item: SuggestionItem) {
        val text = (item as? ChatbotFeedbackItem)?.text ?: return
        val languageCode = chatbot.value?.targetLanguage?.code ?: return
        baseActions.send(BaseAction.Navigate(
            R.id.languageCorrectionFragment,
            bundleOf(LanguageCorrectionViewModel.ARG_TEXT to text, LanguageCorrectionViewModel.ARG_LANGUAGE_CODE to languageCode)
        ))
    }

    /** The feedback of the message [id] has begun to show, so it is not animated again when its row is bound anew. */
    override fun onSuggestionHidden(id: String) = updateFeedback(id) { it?.copy(animate = false) }

    /** Gives the learner's message [messageId] the feedback that [feedback] makes of the one it has. */
    private fun updateFeedback(messageId: String?, feedback: (ChatbotFeedbackItem.Feedback?) -> ChatbotFeedbackItem.Feedback?) =
        messageList.update { list ->
            list.map { if (it is ChatbotFeedbackItem && it.id == messageId) it.copy(feedback = feedback(it.feedback)) else it }
        }

    override fun onHelpPanelMoved(open: Boolean) {
        helpOpen.value = open
    }

    /** The corrected message comes into the input bar, for the learner to send. */
    override fun onLanguageCorrectionResult(result: LanguageCorrectionResult) {
        inputText.value = result.correctedText
    }

    /** The picked option is the learner's reply. */
    override fun onOptionSelected(value: String) = sendMessage(value)

    fun getLastUserMessage() = lastUserMessage

    /** Shows the learner's message before the chatbot answers it. */
    fun applyChatbotReply(userMessage: OutgoingMessage, chatbot: Chatbot) {
        val text = userMessage.text ?: return
        sentMessages++
        helpOpen.value = false
        val id = uniqueIdSource.generate()
        userMessageId = id
        addMessage(ChatbotFeedbackItem(id, text))
    }

    fun resendMessage(userMessage: OutgoingMessage) = sendMessageToBot(userMessage, showReply = false)

    suspend fun handleUserMessage(answer: ChatbotAnswer, userMessageId: String?, userMessage: OutgoingMessage) {
        lastUserMessage = userMessage
        if (userMessage.text != null) addCorrectMessageToMessageFeedback(userMessageId, answer.progress > positionFlow.value)
        doOnChatbotAnswer(answer)
    }

    /**
     * A standard chatbot's answer judges the learner's message [messageId]: one that took the conversation on is
     * correct, another gets a suggestion, whose tap shows a better way to say it.
     */
    fun addCorrectMessageToMessageFeedback(messageId: String?, correct: Boolean) {
        if (chatbot.value !is StandardChatbot) return
        val feedback = if (correct) {
            ChatbotFeedbackItem.Feedback(R.drawable.chatbot_feedback_correct, R.drawable.ic_goal_flag, R.string.chatbot_feedback_correct, R.color.answer_text, animate = true)
        } else {
            ChatbotFeedbackItem.Feedback(R.drawable.chatbot_feedback_suggestion, R.drawable.ic_question, R.string.chatbot_feedback_suggestion, R.color.answer_text, animate = true)
        }
        updateFeedback(messageId) { feedback }
    }

    /**
     * Shows the answer's messages one after the other and its mini exercise, then what the learner can do next; the
     * tutorial and the outro are answered from the help panel, which opens with them.
     */
    suspend fun doOnChatbotAnswer(answer: ChatbotAnswer) {
        helpActions.value = emptyList()
        suggestions.value = emptyList()
        sendBotMessagesToMessageList(answer.messages)
        answer.exercise?.let { addExerciseMessageToMessageList(it.title, it.options.orEmpty()) }
        handleReachedGoals(positionFlow.value, answer.progress)
        positionFlow.value = answer.progress
        roundState.value = answer.conversationPhase
        helpActions.value = answer.helpActions
        suggestions.value = answer.suggestions
        if (answer.conversationPhase != ConversationPhase.BOT_ROUND) helpOpen.value = true
        botSendState.emit(ChatbotSendState.BOT_SENT_A_MESSAGE)
        checkIfOutroIsNeeded()
    }

    /**
     * A standard chatbot's goals are reached in order as its progress grows: with three goals, at
     * 33 (rounded), 66 and 100 %. Each newly reached goal gets its dash, its description and the goal sound.
     */
    suspend fun handleReachedGoals(previousProgress: Int, progress: Int) {
        val chatbot = chatbot.value as? StandardChatbot ?: return
        for (goal in getReachedGoals(chatbot, progress) - getReachedGoals(chatbot, previousProgress).toSet()) {
            addMessage(ChatbotProgressItem(uniqueIdSource.generate(), goal.order, visible = true))
            addMessage(ChatbotTextItem(uniqueIdSource.generate(), getReachedGoalDescription(goal), avatar = null))
            handleReachedStar()
        }
    }

    fun getReachedGoals(chatbot: StandardChatbot, progress: Int): List<ChatbotGoal> =
        chatbot.goals.filterIndexed { index, _ -> progress.coerceIn(0, 100) >= 100 * (index + 1) / chatbot.goals.size }

    fun getReachedGoalDescription(goal: ChatbotGoal): String =
        resourceProvider.getFormattedString(R.string.chatbot_goal_reached, goal.name, goal.description)

    /** The goal sound, with a vibration. */
    fun handleReachedStar() {
        audioPlayer.play(Audio(reachedGoalAudioUri))
        vibrator.vibrate(VibrationType.CORRECT)
    }

    /**
     * Once a standard chatbot's goals are all reached, or the learner has used its turns, the
     * conversation ends with its outro, answered on the device.
     */
    fun checkIfOutroIsNeeded() {
        val chatbot = chatbot.value as? StandardChatbot ?: return
        if (roundState.value != ConversationPhase.BOT_ROUND || outroSent) return
        val goalsReached = positionFlow.value >= 100
        val turnsUsed = sentMessages >= chatbot.maxTurns
        val outro = when {
            goalsReached && turnsUsed -> ChatControlAction.GOALS_AND_PROGRESS_REACHED
            goalsReached -> ChatControlAction.GOALS_REACHED
            turnsUsed -> ChatControlAction.MAX_PROGRESS_REACHED
            else -> return
        }
        roundState.value = ConversationPhase.OUTRO
        outroSent = true
        processOutgoingHelpMessage(OutgoingMessage(outro, null))
    }

    /** Each message waits its typing time behind the typing row, which it then replaces. */
    suspend fun sendBotMessagesToMessageList(messages: List<ChatMessage>) {
        val avatar = chatbot.value?.partnerImageUri
        for (message in messages) {
            val typing = sendTypingMessageToMessageList()
            delay(message.delayBeforeDisplaying)
            val id = uniqueIdSource.generate()
            val item = when (message.messageType) {
                MessageType.Image -> ChatbotImageItem(id, message.imageUrl, avatar)
                MessageType.Text -> ChatbotTextItem(id, message.content.orEmpty(), avatar)
            }
            messageList.update { list -> list.map { if (it === typing) item else it } }
        }
    }

    /** A mini exercise's title, which can be read aloud, with the [options] the learner may pick as the reply. */
    fun addExerciseMessageToMessageList(text: String, options: List<ChatbotExerciseOption>) =
        addMessage(ChatbotBotTtsItem(uniqueIdSource.generate(), text, chatbot.value?.partnerImageUri, options))

    fun sendTypingMessageToMessageList(): ChatbotTypingItem =
        ChatbotTypingItem(uniqueIdSource.generate()).also(::addMessage)

    private fun addMessage(item: ChatItem) = messageList.update { it + item }

    /** The learner gets the help panel when the bot's message stays unanswered. */
    private fun onBotMessageUnanswered() = openFallbackHelp()

    override fun onResume() = startLessonTimer()

    override fun onPause() = pauseLessonTimer()

    /** The lesson's learning time counts while the chat shows. */
    fun startLessonTimer() {
        viewModelScope.launch { collectSafely(lessonTimer.start()) }
    }

    fun pauseLessonTimer() {
        viewModelScope.launch { collectSafely(lessonTimer.pause()) }
    }

    private suspend fun <T> collectSafely(flow: Flow<T>) = processErrors(flow).collect {}

    /** The tapped link's text translated; the screen shows it until the chat is touched. */
    override fun onLinkClicked(url: String) {
        viewModelScope.launch {
            translate(url).collect { translation ->
                linkTranslation.value = translation
                translationEvents.emit(TranslationEvent.TRANSLATABLE_LINK_CLICKED)
            }
        }
    }

    override fun onChatTouched() {
        linkTranslation.value = null
        viewModelScope.launch { translationEvents.emit(TranslationEvent.TRANSLATION_HIDE_TRIGGER) }
    }

    override fun setRequiredHelpViewsHeight() {}

    /**
     * With no help actions from the last answer, the help offers to continue or to close; the tutorial
     * and the outro bring their own, as does an answer still typing.
     */
    override fun openFallbackHelp() {
        val chatbot = chatbot.value ?: return
        if (helpActions.value.isEmpty() && roundState.value == ConversationPhase.BOT_ROUND && messageList.value.none { it is ChatbotTypingItem }) helpActions.value = replierFactory.create(chatbot).helpActionsIfProgressNotMaxedOut
        helpOpen.value = true
    }

    /**
     * Quiet period in milliseconds: 45 s for an AiChatbot, 15 s otherwise.
     */
    private fun timeoutFor(chatbot: Chatbot): Long =
        if (chatbot is AiChatbot) 45_000L else 15_000L

    fun sendMessageToBot(message: OutgoingMessage, showReply: Boolean = true) {
        viewModelScope.launch { SendMessageToBotLambda(message, this@ChatbotViewModelImpl, showReply)(this) }
    }

    private fun processOutgoingHelpMessage(message: OutgoingMessage) {
        sendMessageToBot(message, showReply = false)
    }
}
