package app.chatbot.model

import app.chatbot.ChatbotExercise
import app.chatbot.HelpAction

/**
 * [message] holds the bot's bubbles separated by "<br />", pictures as "<url>…</url>".
 */
data class StandardChatbotResponseModel(
    val message: String,
    val progress: Int,
    val helpActions: List<HelpAction>,
    val suggestions: List<String>,
    val exercise: ChatbotExercise? = null
) : ChatbotResponseModel
