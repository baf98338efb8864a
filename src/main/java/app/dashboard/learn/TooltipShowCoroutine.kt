/*
 * Shows the tooltip for the next lesson index, or null if that flow completes empty, and the
 * current level's id. It suspends until level info is non-null, and the Boolean it receives is not
 * used.
 */
package app.dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class TooltipShowCoroutine(
    private val viewModel: LearnViewModelImpl
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        viewModel.userEngagementController.showTooltip(viewModel.nextLessonToContinueWithIndex.firstOrNull(), viewModel.currentLevelInfo.filterNotNull().first().level.details.id)
    }
}
