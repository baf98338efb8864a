package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.model.core.TargetLanguage

/**
 * A chatbot persona whose replies the server writes freely, within [scenario] and [goal].
 */
data class AiChatbot(
    override val id: Long,
    override val name: String,
    override val partnerImageUri: String?,
    override val targetLanguage: TargetLanguage,
    override val voiceId: ChatbotVoice,
    override val introText: String,
    override val level: Int,
    override val maxTurns: Int,
    override val scenario: String,
    override val goal: String
) : Chatbot()
