/*
 * A help action as sent: its text and the ChatControlAction it carries.
 */
package api

import app.chatbot.ChatControlAction

data class HelpActionDto(
    val text: String,
    val action: ChatControlAction
)
