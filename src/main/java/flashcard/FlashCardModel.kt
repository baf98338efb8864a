/*
 * Holds what a flash card shows for one expression and which of its controls are visible, with an
 * optional handler for expression clicks.
 */
package flashcard

import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.expression.ExpressionReference

data class FlashCardModel(
    val expression: Expression,
    val showFavouriteButton: Boolean,
    val showExampleSentence: Boolean,
    val showExpressionTranslation: Boolean,
    val showPlayButton: Boolean,
    val onExpressionClick: ((ExpressionReference) -> Unit)?,
) {
    /**
     * A shorter form that turns the example sentence off and sets no click handler.
     */
    constructor(
        expression: Expression,
        showFavouriteButton: Boolean,
        showExpressionTranslation: Boolean,
        showPlayButton: Boolean,
    ) : this(
        expression,
        showFavouriteButton,
        false,
        showExpressionTranslation,
        showPlayButton,
        null
    )
}
