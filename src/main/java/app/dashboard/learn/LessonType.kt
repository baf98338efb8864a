/*
 * Maps each ExerciseText value to a core LessonType. The when has no else branch, so a new
 * ExerciseText constant stops compilation until it is mapped here.
 */
package app.dashboard.learn

import com.belriria.student.model.core.LessonType
import skeleton.ExerciseText

fun ExerciseText.toLessonType(): LessonType {

    return when (this) {
        ExerciseText.CHAT_BOT -> LessonType.CHAT_BOT
        ExerciseText.AI_CHAT_BOT -> LessonType.AI_CHAT_BOT
        ExerciseText.EXPRESSION_LEARNER -> LessonType.EXPRESSION_LEARNER
        ExerciseText.GRAMMAR -> LessonType.GRAMMAR
        ExerciseText.CHECKPOINT -> LessonType.CHECKPOINT
        // AUDIO and VIDEO both map to AUDIO_VIDEO_LESSON, so those two cannot be told apart after
        // mapping.
        ExerciseText.AUDIO -> LessonType.AUDIO_VIDEO_LESSON
        ExerciseText.VIDEO -> LessonType.AUDIO_VIDEO_LESSON
        ExerciseText.BONUS -> LessonType.BONUS_LESSON
        ExerciseText.PRONUNCIATION -> LessonType.PRONUNCIATION
        ExerciseText.PA_EXAM_FOR_TOPIC -> LessonType.PA_EXAM_FOR_TOPIC
        ExerciseText.PA_EXAM_FOR_LEVEL -> LessonType.PA_EXAM_FOR_LEVEL
    }
}
