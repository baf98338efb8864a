package dto

import com.belriria.student.model.core.LessonType
import content.ContentItemType
import element.LessonElementDto
import expression.ExpressionDto
import lessonitem.ExerciseMediaType

/**
 * A lesson as the backend sends it. [sessionId] names this run of the lesson; exercise answers and
 * the lesson result are sent with it. [chatbotId] names the scripted chatbot's conversation and
 * comes with chatbot lessons only.
 */
data class LessonDto(
    val id: Long,
    val sessionId: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val type: LessonType,
    val level: Int?,
    val hasVideo: Boolean?,
    val chatbotExpressionLearner: Boolean?,
    val chatbotId: String?,
    val chatbot: ChatbotDto?,
    val aiChatbot: AiChatbotDto?,
    val expressions: List<ExpressionDto>?,
    val beforeItems: List<LessonElementDto>?,
    val afterItems: List<LessonElementDto>?,
    val content: LessonContentDto?,
    val components: List<LessonComponentDto>?
)

data class ChatbotDto(
    val id: Long,
    val name: String,
    val avatarUrl: String,
    val introText: String,
    val maxTurns: Int,
    val voiceId: String,
    val scenario: String,
    val goal: String,
    val goals: List<ChatbotGoalDto>,
    val isFreeTalk: Boolean,
    /** The vocabulary practice lesson of the chatbot's words, when it has one. */
    val vocabularyLessonId: Long?
)

data class ChatbotGoalDto(val title: String, val description: String, val points: Int)

data class AiChatbotDto(
    val id: Long,
    val name: String,
    val avatarUrl: String,
    val voiceId: String,
    val introText: String,
    val maxTurns: Int,
    val scenario: String,
    val goal: String
)

data class LessonContentDto(val mainItems: List<ContentItemDto>, val extraItems: List<ContentItemDto>?)

data class ContentItemDto(
    val type: ContentItemType,
    val title: String?,
    val text: String?,
    val rows: List<List<String>>?
)

/** A medium of the lesson: audio at [audioUrl] or the YouTube video [videoId]. */
data class LessonComponentDto(val mediaType: ExerciseMediaType, val audioUrl: String?, val videoId: String?)
