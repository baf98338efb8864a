/*
 * Chooses the LessonIntroData entry for a set of lesson intro arguments, mostly by lesson type
 * alone, with GRAMMAR, EXPRESSION_LEARNER and AUDIO_VIDEO_LESSON also looking at content, the
 * chatbot flag or hasVideo.
 */
package app.lesson.mapping

import usersettings.LessonIntroData
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.lesson.LessonIntroArgs

/**
 * The when has no else branch, so a new LessonType will not compile until it is given an entry or
 * null here.
 */
fun LessonIntroArgs.toIntroShownEvent(): LessonIntroData? = when (lessonType) {
    LessonType.CHAT_BOT -> LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN
    LessonType.AI_CHAT_BOT -> LessonIntroData.AI_CHATBOT_LESSON_INTRO_SHOWN
    LessonType.EXPRESSION_LEARNER -> {
        if (isChatbotExpressionLearner) LessonIntroData.TEACHBOT_EXPRESSION_LEARNER_INTRO_SHOWN
        else LessonIntroData.EXPRESSION_LEARNER_INTRO_SHOWN
    }
    // takeIf keeps the no-content entry only when content is null; otherwise it yields null and
    // the elvis falls back to GRAMMAR_LESSON_INTRO_SHOWN.
    LessonType.GRAMMAR -> LessonIntroData.GRAMMAR_LESSON_NO_CONTENT_INTRO_SHOWN.takeIf { content == null }
        ?:LessonIntroData.GRAMMAR_LESSON_INTRO_SHOWN
    LessonType.CHECKPOINT -> LessonIntroData.CHECKPOINT_LESSON_INTRO_SHOWN
    LessonType.WEEKLY -> LessonIntroData.WEEKLY_LESSON_INTRO_SHOWN
    LessonType.AUDIO_VIDEO_LESSON -> {
        if (hasVideo) LessonIntroData.VIDEO_LESSON_INTRO_SHOWN
        else LessonIntroData.AUDIO_LESSON_INTRO_SHOWN
    }
    // These types return null, so callers get no intro entry for them.
    LessonType.LEVEL_UP,
    LessonType.GRAMMAR_PRACTICE,
    LessonType.VOCABULARY_PRACTICE,
    LessonType.ONBOARDING_LESSON,
    LessonType.EXPRESSION_EXERCISE,
    LessonType.PA_EXAM_FOR_LEVEL,
    LessonType.PA_EXAM_FOR_TOPIC -> null
    LessonType.PLACEMENT_TEST -> LessonIntroData.PLACEMENT_TEST_INTRO_SHOWN
    LessonType.BONUS_LESSON -> LessonIntroData.BONUS_LESSON_INTRO_SHOWN
    LessonType.PRONUNCIATION -> LessonIntroData.PRONUNCATION_LESSON_INTRO_SHOWN
}
