package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the card as its parent's selection changes: with the pager's current expression the card
 * is selected (the current one plays, the others close); with none (a card in a sheet, or a pager
 * refreshing) it loads its own expression again. [continuation] is unused and always null.
 */
class FlashCardLoadEffect(
    private val fragment: FlashCardFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.flashCardsPagerViewModel.expressionId.flow.collect { id ->
            if (id == FlashCardsPagerViewModelImpl.NO_EXPRESSION) fragment.viewModel.refreshFlashCard()
            else fragment.viewModel.selectExpression(id, shouldPlay = true)
        }
    }
}
