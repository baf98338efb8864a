package com.belriria.student.model.learning.lesson

import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage

/** A lesson as the lesson screen runs it: [ExerciseLesson] or a chatbot lesson. */
abstract class Lesson {
    abstract val id: Long
    abstract val title: String
    abstract val subTitle: String?
    abstract val targetLanguage: TargetLanguage
    abstract val type: LessonType
    abstract val hasVideo: Boolean
    abstract val description: String?
    open val isChatbotExpressionLearner: Boolean get() = false
}
