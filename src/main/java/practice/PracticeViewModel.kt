package practice

import actions.ActionsProvider
import base.BaseView
import timer.LearningTimer

interface PracticeViewModel: BaseView, LearningTimer, ActionsProvider<PracticeAction> {
    /**
     * Whether the current child screen allows the timer overlay.
     */
    fun setCanShowOverlay(canShowOverlayView: Boolean)
    fun navigateToShop()
}
