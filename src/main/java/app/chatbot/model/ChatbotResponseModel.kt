package app.chatbot.model

/**
 * A chatbot server reply, as a repository returns it; each chatbot kind has its own.
 */
interface ChatbotResponseModel
