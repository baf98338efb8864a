package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize

/** What the lesson intro dialog needs to pick its texts. */
@Parcelize
data class LessonIntroArgs(
    val lessonType: LessonType,
    val targetLanguage: TargetLanguage,
    val content: LessonContent?,
    val hasVideo: Boolean,
    val isChatbotExpressionLearner: Boolean
) : Parcelable
