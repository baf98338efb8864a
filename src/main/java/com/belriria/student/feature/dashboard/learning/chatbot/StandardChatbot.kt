package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.model.core.TargetLanguage

/**
 * A chatbot that follows a server-side script. [gptSessionId] names the conversation on the server;
 * the three [goals] are what the script asks the learner to reach.
 */
data class StandardChatbot(
    val gptSessionId: String,
    override val id: Long,
    override val name: String,
    override val partnerImageUri: String?,
    override val introText: String,
    override val maxTurns: Int,
    override val voiceId: ChatbotVoice,
    override val scenario: String,
    override val goal: String,
    val goals: List<ChatbotGoal>,
    val isFreeTalk: Boolean,
    override val targetLanguage: TargetLanguage,
    override val level: Int,
    val vocabularyLessonId: Long? = null
) : Chatbot()
