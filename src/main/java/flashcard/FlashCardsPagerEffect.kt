package flashcard

import androidx.core.os.bundleOf
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Carries out the pager's actions: Close tells the lesson's container (the fragment that holds
 * the pager's navigation host) that the flash cards are closed. [continuation] is unused and always null.
 */
class FlashCardsPagerEffect(
    private val fragment: FlashCardsPagerFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.actions.collect { action ->
            when (action) {
                FlashCardAction.Close ->
                    fragment.requireParentFragment().parentFragmentManager.setFragmentResult(FLASH_CARDS_PAGER_REQUEST_KEY, bundleOf())
            }
        }
    }

    companion object {
        const val FLASH_CARDS_PAGER_REQUEST_KEY = "FLASH_CARDS_PAGER_REQUEST_KEY"
        const val FLASH_CARDS_PAGER_CURRENT_ITEM_KEY = "FLASH_CARDS_PAGER_CURRENT_ITEM_KEY"
    }
}
