package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import app.lesson.mapping.LessonItem
import com.belriria.student.model.learning.expression.Expression
import kotlinx.parcelize.Parcelize

/** The lesson's expressions, shown as flash cards before the exercises. */
@Parcelize
data class FlashCards(val expressions: List<Expression>) : LessonItem, Parcelable
