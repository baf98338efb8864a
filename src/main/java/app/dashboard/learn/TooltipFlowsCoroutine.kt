/*
 * Combines four sources, keeps only the true results and runs TooltipShowCoroutine for each one.
 * combine emits nothing until every source has produced a value, so null level info or null
 * tooltips hold the tooltip back. collectLatest cancels a show that is still suspended when a
 * newer true value arrives.
 */
package app.dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

// Shows the home tooltip once level info, tooltips, lesson progress and layout are all ready.
class TooltipFlowsCoroutine(
    private val viewModel: LearnViewModelImpl
) {

    suspend operator fun invoke() {
        FilteredTooltipFlow(
            combine(
                viewModel.currentLevelInfo.filterNotNull(),
                viewModel.tooltips.filterNotNull(),
                MappedTooltipFlow(viewModel.lessonsProgress).distinctUntilChanged(),
                viewModel.isGlobalLayoutCompleted,
                TooltipCombineFunction()
            )
        ).collectLatest(TooltipShowCoroutine(viewModel))
    }
}
