package com.belriria.student.model.learning.lesson

import app.lesson.mapping.LessonItem
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage

/** A lesson made of [items] shown one after another: flash cards, content and exercises. */
data class ExerciseLesson(
    override val id: Long,
    override val title: String,
    override val subTitle: String?,
    override val targetLanguage: TargetLanguage,
    val lessonType: LessonType,
    override val hasVideo: Boolean,
    override val isChatbotExpressionLearner: Boolean,
    override val description: String?,
    val items: List<LessonItem>
) : Lesson() {
    override val type: LessonType get() = lessonType

    /** The lesson's content block, or null when it has none. */
    val lessonContent: LessonContent? get() = items.firstNotNullOfOrNull { it as? LessonContent }
}
