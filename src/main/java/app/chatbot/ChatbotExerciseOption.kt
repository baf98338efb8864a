/*
 * A single exercise option holding only its label; equality compares labels.
 */
package app.chatbot

data class ChatbotExerciseOption(val label: String)
