package app.chatbot

/**
 * What the chatbot says in one turn: its [messages] in order, the conversation [progress] in
 * percent, the [helpActions] and reply [suggestions] to offer, and the [conversationPhase] it leads to.
 */
data class ChatbotAnswer(
    val messages: List<ChatMessage>,
    val progress: Int,
    val helpActions: List<HelpAction>,
    val suggestions: List<String>,
    val conversationPhase: ConversationPhase
)
