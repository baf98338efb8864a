package com.belriria.student.feature.dashboard.learning.chatbot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chatbot.OutgoingMessage
import channel.ActionChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

class ChatbotViewModelImpl(
    private val automaticHelpFlow: AutomaticChatbotHelpFlow,
    private val chatbotRepository: ChatbotRepository,
    val chatbotFlow: StateFlow<Chatbot>
) : ViewModel() {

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
                        // No automatic help when the initial bot flow's first value is false.
                        !automaticHelpFlow.initialBotFlow().first() -> emptyFlow()
                        else -> {
                            // Re-emitting the triggering state starts the timer at once; any later
                            // send state, NONE included, restarts it, and a new non-NONE state
                            // replaces the whole wait.
                            val stateFlow = botSendState.onStart { emit(state) }
                            val selectedChatbot = chatbotFlow.first()
                            stateFlow.debounce(timeoutFor(selectedChatbot))
                        }
                    }
                }
                .collect { automaticHelpFlow.onBotMessageUnanswered() }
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

    /**
     * Quiet period in milliseconds: 45 s for an AiChatbot, 15 s otherwise.
     */
    private fun timeoutFor(chatbot: Chatbot): Long =
        if (chatbot is AiChatbot) 45_000L else 15_000L

    fun sendMessageToBot(message: OutgoingMessage, isHelp: Boolean = true) {
        chatbotRepository.sendMessage(message, isHelp)
    }

    private fun processOutgoingHelpMessage(message: OutgoingMessage) {
        chatbotRepository.sendHelpMessage(message)
    }
}
