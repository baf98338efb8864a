package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.model.core.TargetLanguage

/**
 * The conversation partner of a chatbot lesson: a scripted [StandardChatbot] or an [AiChatbot].
 * Each kind has its own replier and repository.
 */
sealed class Chatbot {
    abstract val id: Long
    abstract val name: String
    abstract val partnerImageUri: String?
    abstract val introText: String
    abstract val maxTurns: Int
    abstract val voiceId: ChatbotVoice
    abstract val scenario: String
    abstract val goal: String
    abstract val targetLanguage: TargetLanguage
    abstract val level: Int
}
