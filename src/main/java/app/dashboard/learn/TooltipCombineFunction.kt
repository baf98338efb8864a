/*
 * Decides whether the tooltip may show: true only when the tooltip list is non-empty and both the
 * lesson-info flag and the global-layout flag are true.
 */
package app.dashboard.learn

import level.LevelInfo
import app.tooltip.Tooltip

class TooltipCombineFunction : suspend (LevelInfo, List<Tooltip>, Boolean, Boolean) -> Boolean {

    override suspend fun invoke(
        `$currentLevelInfo`: LevelInfo,
        tooltips: List<Tooltip>,
        isLessonInfoFilled: Boolean,
        isGlobalLayoutCompleted: Boolean
    ): Boolean {
        return tooltips.isNotEmpty() && isLessonInfoFilled && isGlobalLayoutCompleted
    }
}
