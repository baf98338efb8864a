package com.belriria.student.model.learning.lesson

import com.belriria.student.model.core.LessonType

/** A lesson as lesson lists show it; locked lessons lie above the learner's level. */
data class LessonSummary(
    val id: Long,
    val title: String,
    val subTitle: String?,
    val type: LessonType,
    val level: Int,
    val isLocked: Boolean
)
