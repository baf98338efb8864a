package engagement

import app.tooltip.Tooltip
import app.tooltip.TooltipConfig
import kotlinx.coroutines.flow.Flow

/** The home tooltips that walk a learner through the learn tab, once. */
interface UserEngagementController {
    /** The home tooltips still to show, in order; null until the learner's settings are known. */
    val tooltips: Flow<List<Tooltip>?>

    /** The tooltips to show now, one after the other. */
    val tooltipRequests: Flow<TooltipConfig>

    /** Brings the learner's settings up to date, as they may have changed on another device. */
    fun checkEngagement()

    /**
     * Shows the home tooltips still to show and remembers them as shown. The one on the "continue" button needs a
     * lesson to continue with ([nextLessonIndex] not null).
     */
    suspend fun showTooltip(nextLessonIndex: Int?, levelId: Long)
}
