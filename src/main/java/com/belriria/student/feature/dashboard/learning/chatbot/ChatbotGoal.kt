package com.belriria.student.feature.dashboard.learning.chatbot

/**
 * One goal of a [StandardChatbot]; [order] counts from 1.
 */
data class ChatbotGoal(
    val order: Int,
    val name: String,
    val description: String,
    val additionalPoints: Int
)
