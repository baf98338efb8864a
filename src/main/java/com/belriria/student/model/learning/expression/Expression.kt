package com.belriria.student.model.learning.expression

import android.os.Parcelable
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.parcelize.Parcelize

/**
 * A word or phrase of the target language with its [translation]. [references] are the words of
 * the [exampleSentence] that can be tapped for their own translation.
 */
@Parcelize
data class Expression(
    val id: Long,
    val text: String,
    val translation: String,
    val exampleSentence: String?,
    val references: List<ExpressionReference>,
    val imageUrl: String?,
    val audio: Audio,
    val isFavourite: Boolean
) : Parcelable
