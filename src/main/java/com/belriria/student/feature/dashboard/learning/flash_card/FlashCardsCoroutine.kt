package com.belriria.student.feature.dashboard.learning.flash_card

import androidx.core.os.bundleOf
import flashcard.FlashCardsPagerEffect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/**
 * Keeps the pager on the view model's current card and tells the lesson's container which
 * expression it is ("expressionId"). [continuation] is unused and always null.
 */
class FlashCardsCoroutine(
    private val fragment: FlashCardsPagerFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.expressionId.flow.filter { it != FlashCardsPagerViewModelImpl.NO_EXPRESSION }.collect { id ->
            fragment.binding.pager.setCurrentItem(viewModel.expressions.value.indexOfFirst { it.id == id }, false)
            fragment.requireParentFragment().parentFragmentManager.setFragmentResult(
                FlashCardsPagerEffect.FLASH_CARDS_PAGER_CURRENT_ITEM_KEY, bundleOf("expressionId" to id)
            )
        }
    }
}
