package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/** Shows the like tooltip while the view model asks for it. [continuation] is unused and always null. */
class FlashCardLikeEffect(
    private val fragment: FlashCardFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.showLikeTooltip.filter { it }.collect { fragment.likeTooltip.show() }
    }
}
