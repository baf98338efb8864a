package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Shows the like tooltip while the view model asks for it, and lets the pager know when the
 * card's expression is liked or unliked. [continuation] is unused and always null.
 */
class FlashCardLikeEffect(
    private val fragment: FlashCardFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { fragment.viewModel.showLikeTooltip.filter { it }.collect { fragment.likeTooltip.show() } }
        val pager = fragment.flashCardsPagerViewModel
        fragment.viewModel.expression.filterNotNull().collect { expression ->
            val known = pager.expressions.value.any { it.id == expression.id }
            if (known && expression.isFavourite != expression.id in pager.expressionsFavouriteState.favouriteIds) {
                pager.toggleFavourite(expression)
            }
        }
    }
}
