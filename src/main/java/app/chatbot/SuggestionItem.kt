package app.chatbot

/** A row whose feedback suggests a better way to say the learner's message. */
interface SuggestionItem : ChatItem {
    val suggestionId: String
}
