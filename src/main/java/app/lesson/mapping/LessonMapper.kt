/*
 * Converts a LessonDto into a domain Lesson: the two chatbot types become a ChatbotLesson holding
 * a StandardChatbot or AiChatbot, and every other type becomes an ExerciseLesson whose items list
 * is built in a fixed order. toLessonContent derives an optional content block from the DTO's
 * content and media components, and toLessonItems turns element DTOs into items through the
 * injected factory. toLessonIntroArgs packs a Lesson into the arguments that toIntroShownEvent
 * reads.
 */
package app.lesson.mapping

import lessonitem.ExerciseMediaType
import lessonitem.LessonItemFactory
import lessoncontent.LessonContentType
import lessoncontent.LessonMediaType
import dto.LessonDto
import element.LessonElementDto
import expression.toExpression
import com.belriria.student.feature.dashboard.learning.chatbot.AiChatbot
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotGoal
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.learning.lesson.FlashCards
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.learning.lesson.LessonContent
import com.belriria.student.model.learning.lesson.LessonIntroArgs
import com.belriria.student.model.learning.lesson.toContentItem

/**
 * Returns null only when content is null and components are null or empty; a DTO with components
 * but no content still yields a block, with empty mainItems and null extraItems.
 */
private fun toLessonContent(dto: LessonDto): LessonContent?
{
    val content = dto.content

    if(content==null && dto.components.isNullOrEmpty()) return null
    
    // Only the first AUDIO component is used, and its audioUrl must be set or the non-null
    // assertion throws.
    var audio: Audio? = dto.components?.firstOrNull { it.mediaType == ExerciseMediaType.AUDIO }
        ?.let { c ->
            Audio(url = c.audioUrl!!)
        }
    // Likewise only the first VIDEO component counts, and its videoId must be set.
    var video: YouTubeVideo? = dto.components?.firstOrNull { it.mediaType == ExerciseMediaType.VIDEO }
        ?.let { c ->
            YouTubeVideo(
                youTubeVideoId = c.videoId!!
            )
        }

    // Video wins over audio: a DTO with both components is typed VIDEO yet carries both. Only
    // GRAMMAR and GRAMMAR_PRACTICE give the GRAMMAR content type; all others, text-only included,
    // give VIDEO_AUDIO.
    return LessonContent(
        mainItems = content?.mainItems?.map { it.toContentItem() }.orEmpty(),
        extraItems = content?.extraItems?.map { it.toContentItem() },
        type = if (video!=null) LessonMediaType.VIDEO
        else if (audio!=null) LessonMediaType.AUDIO
        else LessonMediaType.TEXT,
        video = video,
        audio = audio,
        contentType = if (dto.type==LessonType.GRAMMAR_PRACTICE || dto.type==LessonType.GRAMMAR) LessonContentType.GRAMMAR else LessonContentType.VIDEO_AUDIO
    )
}

/**
 * Converts each element in list order through the factory with the lesson's target language.
 */
private fun toLessonItems(
    list: List<LessonElementDto>,
    targetLanguage: TargetLanguage,
    factory: LessonItemFactory
) = list.map { factory.create(it, targetLanguage) }

/**
 * CHAT_BOT needs chatbot, level and chatbotId; AI_CHAT_BOT needs aiChatbot and level.
 * requireNotNull throws IllegalArgumentException and the non-null assertion throws
 * NullPointerException when one is missing.
 */
fun LessonDto.toLesson(
    targetLanguage: TargetLanguage,
    lessonItemFactory: LessonItemFactory
): Lesson = if (type == LessonType.CHAT_BOT || type == LessonType.AI_CHAT_BOT) {
    // The outer if admits only the two chatbot types, so the else branch here is never taken.
    val chatbot = when (type) {
        LessonType.CHAT_BOT -> {
            val chatbotDto = requireNotNull(chatbot) { "Chatbot data is required for Chatbot lessons" }
            val chatbotLevel = requireNotNull(level) { "Level cannot be null for Chatbot lessons" }
            // voiceId must equal some ChatbotVoice entry id or first throws
            // NoSuchElementException; goals are numbered from one in list order, so the third goal
            // gets order 3.
            StandardChatbot(
                gptSessionId = chatbotId!!,
                id = chatbotDto.id,
                name = chatbotDto.name,
                partnerImageUri = chatbotDto.avatarUrl,
                introText = chatbotDto.introText,
                maxTurns = chatbotDto.maxTurns,
                voiceId = ChatbotVoice.entries.first { it.id == chatbotDto.voiceId },
                scenario = chatbotDto.scenario,
                goal = chatbotDto.goal,
                goals = chatbotDto.goals.mapIndexed { index, goal ->
                    ChatbotGoal(
                        order = index + 1,
                        name = goal.title,
                        description = goal.description,
                        additionalPoints = goal.points
                    )
                },
                isFreeTalk = chatbotDto.isFreeTalk,
                targetLanguage = targetLanguage,
                level = chatbotLevel,
                vocabularyLessonId = chatbotDto.vocabularyLessonId,
            )
        }

        // Same voice lookup rule; no session id, goals or free-talk flag are carried for this
        // kind.
        LessonType.AI_CHAT_BOT -> {
            val gpt = requireNotNull(aiChatbot) { "ChatbotGpt data is required for AI Chatbot lessons" }
            val chatbotLevel = requireNotNull(level) { "Level cannot be null for Chatbot lessons" }
            AiChatbot(
                id = gpt.id,
                name = gpt.name,
                partnerImageUri = gpt.avatarUrl,
                targetLanguage = targetLanguage,
                voiceId = ChatbotVoice.entries.first { it.id == gpt.voiceId },
                introText = gpt.introText,
                level = chatbotLevel,
                maxTurns = gpt.maxTurns,
                scenario = gpt.scenario,
                goal = gpt.goal,
            )
        }

        else -> throw IllegalArgumentException("Invalid lesson type for chatbot: $type")
    }

    // Expressions survive only for AI_CHAT_BOT; for CHAT_BOT takeIf turns them into null. A null
    // hasVideo becomes false.
    ChatbotLesson(
        id = id,
        title = title,
        subTitle = subtitle,
        targetLanguage = targetLanguage,
        hasVideo = hasVideo ?: false,
        description = description,
        lessonType = type,
        chatbot = chatbot,
        expressions = expressions?.map { it.toExpression(false) }
            ?.takeIf { type == LessonType.AI_CHAT_BOT },
        lessonContent = toLessonContent(this@toLesson)
    )
} else {
    // An empty expressions list adds no FlashCards, and null hasVideo and chatbotExpressionLearner
    // default to false.
    ExerciseLesson(
        id = id,
        title = title,
        subTitle = subtitle,
        targetLanguage = targetLanguage,
        lessonType = type,
        hasVideo = hasVideo ?: false,
        isChatbotExpressionLearner = chatbotExpressionLearner ?: false,
        description = description,
        items = buildList {
            /* flash-cards first */
            expressions?.takeIf(List<*>::isNotEmpty)?.let { dtoList ->
                add(FlashCards(dtoList.map { it.toExpression(false) }))
            }

            /* any explicit lesson elements */
            beforeItems?.let {
                // beforeItems and afterItems both go through toLessonItems, so an empty list adds
                // nothing, as null does.
                addAll(toLessonItems(it, targetLanguage, lessonItemFactory))
            }

            /* then the content block */
            toLessonContent(this@toLesson)?.let { add(it) }

            /* then elements after content if any */
            afterItems?.let {
                addAll(toLessonItems(it, targetLanguage, lessonItemFactory))
            }
        }
    )
}

/**
 * Content is read only from an ExerciseLesson; for any other Lesson it is null, which
 * toIntroShownEvent maps to the no-content grammar entry when the type is GRAMMAR.
 */
fun Lesson.toLessonIntroArgs(): LessonIntroArgs = LessonIntroArgs(
    type,
    targetLanguage,
    (this as? ExerciseLesson)?.lessonContent,
    hasVideo,
    isChatbotExpressionLearner
)
