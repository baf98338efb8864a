/*
 * Error handler for a send: it calls the listener's retry with the key "sendMessageToBot" and an
 * action that resends the same user message.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import base.BaseViewModel
import app.chatbot.OutgoingMessage

class SendMessageErrorHandler(
    private val vm: ChatbotViewModelImpl,
    private val userMessage: OutgoingMessage
) : (BaseViewModel.EventChannelListener) -> Unit {
    override fun invoke(p1: BaseViewModel.EventChannelListener) {
        p1.retry("sendMessageToBot") {
            vm.resendMessage(userMessage)
        }
    }
}
