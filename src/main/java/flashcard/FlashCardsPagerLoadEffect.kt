package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Tells the lesson which of its expressions are favourites, as they change. [continuation] is unused and always null. */
class FlashCardsPagerLoadEffect(
    private val fragment: FlashCardsPagerFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.isFavourite.flow.collect { fragment.sharedViewModel.showFavouriteState(viewModel.expressionsFavouriteState) }
    }
}
