package com.belriria.student.feature.dashboard.learning.chatbot

/**
 * The text-to-speech voice a chatbot speaks with; [id] is the value lessons and the speech service use.
 */
enum class ChatbotVoice(val id: String) {
    FEMALE("female"),
    MALE("male")
}
