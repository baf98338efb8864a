package app.dashboard.learn

import app.level.CurrentLevelInfo
import app.tooltip.Tooltip

class TooltipCombineFunction : suspend (CurrentLevelInfo, List<Tooltip>, Boolean, Boolean) -> Boolean {

    override suspend fun invoke(
        `$currentLevelInfo`: CurrentLevelInfo,
        tooltips: List<Tooltip>,
        isLessonInfoFilled: Boolean,
        isGlobalLayoutCompleted: Boolean
    ): Boolean {
        // Level info only gates the first emission. A true result needs tooltips, some lesson
        // progress and a finished layout.
        return tooltips.isNotEmpty() && isLessonInfoFilled && isGlobalLayoutCompleted
    }
}
