/*
 * The scripted chatbot's reply: the message, the progress, help actions, suggestions and an
 * optional exercise.
 */
package api

import app.chatbot.ChatbotExercise
import app.chatbot.HelpAction
import app.chatbot.model.StandardChatbotResponseModel

data class StandardChatbotResponseDto(
    val message: String,
    val progress: Int,
    val helpActions: List<HelpActionDto>,
    val suggestions: List<String>,
    val exercise: ChatbotExercise? = null
)

/**
 * Each HelpActionDto becomes a HelpAction in the same order. The suggestions and the exercise are
 * passed through, so an exercise that is absent stays null.
 */
fun StandardChatbotResponseDto.toModel() = StandardChatbotResponseModel(
    message = message,
    progress = progress,
    helpActions = helpActions.map { HelpAction(it.text, it.action) },
    suggestions = suggestions,
    exercise = exercise
)
