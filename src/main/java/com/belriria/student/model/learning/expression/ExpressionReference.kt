package com.belriria.student.model.learning.expression

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A word of an example sentence ([expression]) and its [translation]. */
@Parcelize
data class ExpressionReference(val expression: String, val translation: String) : Parcelable
