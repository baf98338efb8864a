/*
 * Parcelable set of lesson launch parameters read by LessonActivity; only lessonType is required,
 * and every other field defaults to null when the caller omits it.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_content

import android.os.Parcelable
import com.google.android.gms.common.annotation.KeepName
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.core.LessonType
import kotlinx.parcelize.Parcelize

@KeepName
@Parcelize
data class LessonArguments(
    val lessonId: Long? = null,
    val lessonType: LessonType,
    val assignmentId: String? = null,
    val practiceLessonType: ExpressionListType? = null,
    val lessonsUpdatedAt: Long? = null,
) : Parcelable
