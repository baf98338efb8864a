/*
 * A titled exercise whose options list may be null rather than empty.
 */
package app.chatbot

data class ChatbotExercise(val title: String, val options: List<ChatbotExerciseOption>?)
