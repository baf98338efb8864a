/*
 * The AI chatbot's reply and its progress, copied field for field into AiChatbotResponseModel.
 */
package api

import app.chatbot.model.AiChatbotResponseModel

data class AiChatbotResponseDto(
    val message: String,
    val progress: Int
)

fun AiChatbotResponseDto.toModel() = AiChatbotResponseModel(message, progress)
