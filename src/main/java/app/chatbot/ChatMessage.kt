package app.chatbot

import com.belriria.student.model.core.TargetLanguage

/**
 * One bubble of a chatbot answer: text in [content] or, for [MessageType.Image], a picture at
 * [imageUrl]. It is shown [delayBeforeDisplaying] ms after the previous one; [languageResponse] is
 * the language it is written in.
 */
data class ChatMessage(
    val content: String? = null,
    val messageType: MessageType,
    val imageUrl: String? = null,
    val delayBeforeDisplaying: Long,
    val partnerImageUrl: String?,
    val languageResponse: TargetLanguage,
    val isFromUser: Boolean
)
