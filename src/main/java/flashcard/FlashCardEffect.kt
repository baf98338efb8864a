package flashcard

import androidx.fragment.app.DialogFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Carries out a flash card's actions: Close closes the sheet that holds the card; a card in the
 * pager turns back to its front. [continuation] is unused and always null.
 */
class FlashCardEffect(
    private val fragment: FlashCardFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.actions.collect { action ->
            when (action) {
                FlashCardAction.Close -> (fragment.parentFragment as? DialogFragment)?.dismiss() ?: fragment.showCardSide(flipped = false)
            }
        }
    }
}
