package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Each time the card's view comes, the card loads its expression again. [continuation] is unused and always null. */
class FlashCardLoadEffect(
    private val fragment: FlashCardFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.refreshFlashCard()
    }
}
