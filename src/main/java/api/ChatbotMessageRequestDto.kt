/*
 * The body of a chatbot turn; both the control action and the message may be null.
 */
package api

import app.chatbot.ChatControlAction

data class ChatbotMessageRequestDto(
    val chatControlerAction: ChatControlAction?,
    val message: String?
)
