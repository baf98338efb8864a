package flashcard

import actions.ActionsProvider
import app.translation.TranslationItem
import audio.AudioPlayerViewModel
import base.BaseView
import com.belriria.student.model.learning.expression.Expression
import app.expression.ExpressionViewModel
import kotlinx.coroutines.flow.StateFlow

interface FlashCardViewModel : AudioPlayerViewModel, ExpressionViewModel, BaseView,
    ActionsProvider<FlashCardAction> {
    /**
     * Holds null until a card has been set, so collectors must handle an empty card.
     */
    val flashCardModel: StateFlow<FlashCardModel?>
    val translation: StateFlow<TranslationItem?>
    fun setFlashCardExpression(expression: Expression, showFavouriteButton: Boolean)
    fun refreshFlashCard()
    fun selectExpression(expressionId: Long, shouldPlay: Boolean)
    fun closeFlashCard()

    /** Whether the like tooltip shows: on a card with a star, until the learner touches a card. */
    val showLikeTooltip: StateFlow<Boolean>
    fun onCardTouched()
}
