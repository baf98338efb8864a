/*
 * The network form of an expression and its conversion to the app's Expression model.
 */
package expression

import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.expression.ExpressionReference

data class ExpressionDto(
    val id: Long,
    val text: String,
    val translation: String,
    val exampleSentence: String?,
    val references: List<ExpressionReference>?,
    val imageUrl: String?,
    val audioUrl: String,
    val isFavourite: Boolean?
)

/**
 * The favourite flag comes in as a parameter rather than from the DTO's nullable isFavourite, so
 * the caller decides what null means. Missing references become an empty list, and the audio URL
 * is wrapped in Audio.
 */
fun ExpressionDto.toExpression(isFavourite: Boolean): Expression = Expression(
    id = id,
    text = text,
    translation = translation,
    exampleSentence = exampleSentence,
    references = references.orEmpty(),
    imageUrl = imageUrl,
    audio = Audio(audioUrl),
    isFavourite = isFavourite
)
