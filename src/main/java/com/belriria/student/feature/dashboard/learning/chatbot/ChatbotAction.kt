package com.belriria.student.feature.dashboard.learning.chatbot

/** What the chatbot screen does with the translation of a tapped link: show it, or hide it again. */
enum class ChatbotAction {
    ChatbotAction_LINK,
    ChatbotAction_HIDE
}
