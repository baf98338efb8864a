/*
 * The phase a chatbot answer leads the conversation into.
 */
package app.chatbot

enum class ConversationPhase {
    TUTORIAL,
    BOT_ROUND,
    OUTRO
}
