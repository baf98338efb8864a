package app.chatbot

/**
 * What the chatbot says in one turn: its [messages] in order, the conversation [progress] in
 * percent, the [helpActions] and reply [suggestions] to offer, the [conversationPhase] it leads to, and a mini
 * [exercise] whose options the learner may pick as the reply.
 */
data class ChatbotAnswer(
    val messages: List<ChatMessage>,
    val progress: Int,
    val helpActions: List<HelpAction>,
    val suggestions: List<String>,
    val conversationPhase: ConversationPhase,
    val exercise: ChatbotExercise? = null
)
