/*
 * Contract for the practice view model: overlay permission, shop navigation, scheduled updates and
 * actions.
 */
package practice

import actions.ActionsProvider
import base.BaseView
import app.clock.TaskScheduler

interface PracticeViewModel: BaseView, TaskScheduler, ActionsProvider<PracticeAction> {
    fun setCanShowOverlay(canShowOverlayView: Boolean)
    fun navigateToShop()
}
