package app.chatbot.model

/**
 * [message] holds the bot's bubbles separated by "<br />"; [progress] is the share of the
 * conversation's turns used, in percent.
 */
data class AiChatbotResponseModel(
    val message: String,
    val progress: Int
) : ChatbotResponseModel
