/*
 * Lists the one-off navigation and UI actions the profile screen can receive, either as singletons
 * or as classes carrying their data.
 */
package app.feature.profile

import com.belriria.student.feature.billing.info.InfoType

sealed class NavigationEvent {

    data object NavigateToSettings : NavigationEvent()
    data object NavigateToRendaTo : NavigationEvent()
    data object NavigateToTargetLanguageChooser : NavigationEvent()
    data object NavigateToLeaveReview : NavigationEvent()
    data object StartProfileSettingsTooltip : NavigationEvent()

    data class NavigateToInfo(val infoType: InfoType.MissingFeature) : NavigationEvent()
    /**
     * Holds the ring chart's start and end percentages plus a level-up flag.
     */
    data class PlayRingChartAnimation(
        val oldPercentage: Float,
        val percentage: Float,
        val isLevelUp: Boolean
    ) : NavigationEvent()
}
