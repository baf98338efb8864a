package com.belriria.student.model.core

/** The kinds of lessons the backend serves; the name is the value it sends. */
enum class LessonType {
    CHAT_BOT,
    AI_CHAT_BOT,
    EXPRESSION_LEARNER,
    GRAMMAR,
    CHECKPOINT,
    WEEKLY,
    AUDIO_VIDEO_LESSON,
    LEVEL_UP,
    GRAMMAR_PRACTICE,
    VOCABULARY_PRACTICE,
    ONBOARDING_LESSON,
    EXPRESSION_EXERCISE,
    PA_EXAM_FOR_LEVEL,
    PA_EXAM_FOR_TOPIC,
    PLACEMENT_TEST,
    BONUS_LESSON,
    PRONUNCIATION
}
