/*
 * Adapts a plain one-argument callback to lesson, practice, dashboard, auth, onboarding and
 * billing screens, choosing a branch by the target and selector fixed at construction. Several
 * branches register named retries and error handlers on an EventChannelListener. Two branches
 * measure a RecyclerView to decide whether its list is scrollable. Two others react only to a
 * restored purchase. Every branch returns Unit, and a mismatched target or argument throws
 * ClassCastException.
 */
package app.feature.containers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import login.AuthViewModel
import base.BaseViewModel
import billing.BillingViewModelImpl
import billing.RestorePurchaseErrorHandler
import billing.RestorePurchaseRetry
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.billing.sales.SalesFragment
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.onboarding.OnboardingErrorHandler
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment
import dashboard.DashboardBadgesErrorHandler
import dashboard.DashboardBadgesRetry
import dashboard.DashboardViewModelImpl
import home.HomeProgressTooltipRetry
import home.HomeViewModelImpl
import learn.ContentSkeletonRetry
import practice.ExpressionStatisticsRetry
import practice.PracticeViewModelImpl

// Runs one of several small callbacks, picked by [selector], against [target].
class ContainerDispatchLambda(
    private val target: Any,
    private val selector: Int
) : Function1<Any?, Any?> {
    /**
     * Any selector outside 0..10 falls through to the else branch, which handles the billing
     * restore purchase.
     */
    override operator fun invoke(p: Any?): Any? = when (selector) {
      // ValidationSheetTooltipSuspend passes this class with selector 0 to processErrors. The
      // registered retry then launches that same update again through its error handler.
      0 -> {
            (p as BaseViewModel.EventChannelListener).retry("updateValidationSheetDraggingTooltipShownUserSetting", ValidationSheetTooltipSuspend.ValidationSheetTooltipErrorHandler(target as LessonItemContainerViewModelImpl))
            Unit
        }
      1 -> {
            val view = p as RecyclerView
            val computeVerticalScrollRange = view.computeVerticalScrollRange()
            val measuredHeight = view.measuredHeight
            // The cast requires a LinearLayoutManager. If no item is visible, the position is
            // NO_POSITION, no view holder is found, and the height below falls back to 0.
            val m1 = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Height of the item at that position, or 0 when it has no view holder.
            val measuredHeight1 = view.findViewHolderForLayoutPosition(m1)?.itemView?.measuredHeight ?: 0
            val fragment = target as ExpressionListFragment
            // The list counts as scrollable when its content is taller than the view minus the
            // first visible item. For example, with a range of 1200, a view of 1000 and an item of
            // 300, 1200 > 700 gives true, while a range of 600 gives false.
            fragment.viewModel.setScrollable(computeVerticalScrollRange > measuredHeight - measuredHeight1)
            // onListMeasured runs after setScrollable on every measurement.
            fragment.viewModel.onListMeasured()
            Unit
        }
      2 -> {
            (p as BaseViewModel.EventChannelListener).retry("getExpressionStatistics", ExpressionStatisticsRetry(target as PracticeViewModelImpl))
            Unit
        }
      // Does the same measurement as selector 1 for the practice lessons list, but does not call
      // onListMeasured.
      3 -> {
            val view = p as RecyclerView
            val computeVerticalScrollRange2 = view.computeVerticalScrollRange()
            val measuredHeight2 = view.measuredHeight
            val m12 = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val measuredHeight12 = view.findViewHolderForLayoutPosition(m12)?.itemView?.measuredHeight ?: 0
            (target as PracticeLessonsFragment).viewModel.setScrollable(computeVerticalScrollRange2 > measuredHeight2 - measuredHeight12)
            Unit
        }
      4 -> {
            val listener = p as BaseViewModel.EventChannelListener
            val viewModel = target as DashboardViewModelImpl
            // Registers the error handler and the "updateBottomNavigationViewBadges" retry on the
            // same listener.
            listener.onError(DashboardBadgesErrorHandler(viewModel))
            listener.retry("updateBottomNavigationViewBadges", DashboardBadgesRetry(viewModel))
            Unit
        }
      5 -> {
            val listener = p as BaseViewModel.EventChannelListener
            // The listener's group is set to "learnFragmentGroup" before the retry is registered.
            listener.setGroup("learnFragmentGroup")
            listener.retry("getContentSkeleton", ContentSkeletonRetry(target as LearnViewModelImpl))
            Unit
        }
      6 -> {
            (p as BaseViewModel.EventChannelListener).retry("updateHomeProgressTooltipFlowShownUserSetting", HomeProgressTooltipRetry(target as HomeViewModelImpl))
            Unit
        }
      7 -> {
            val listener = p as BaseViewModel.EventChannelListener
            val viewModel = target as AuthViewModel
            // Both the error handler and the retry are nested types of AuthViewModel and share the
            // same view model.
            listener.onError(AuthViewModel.NeptunLoginErrorHandler(viewModel))
            listener.retry("onNeptunLoginStarted", AuthViewModel.NeptunLoginRetry(viewModel))
            Unit
        }
      8 -> {
            (p as BaseViewModel.EventChannelListener).onError(OnboardingErrorHandler(target as OnboardingViewModelImpl))
            Unit
        }
      9 -> {
            val type = p as InfoType
            // Only RestorePurchaseSuccess triggers onPurchaseRestored; every other InfoType is
            // ignored.
            if (type is InfoType.RestorePurchaseSuccess)
        (target as OnboardingSalesFragment).viewModel.onPurchaseRestored()
            Unit
        }
      // Same as selector 9, but for the sales fragment's view model.
      10 -> {
            val type = p as InfoType
            if (type is InfoType.RestorePurchaseSuccess)
        (target as SalesFragment).viewModel.onPurchaseRestored()
            Unit
        }
      else -> {
            val listener = p as BaseViewModel.EventChannelListener
            val viewModel = target as BillingViewModelImpl
            listener.onError(RestorePurchaseErrorHandler(viewModel))
            listener.retry("onRestorePurchaseButtonClicked", RestorePurchaseRetry(viewModel))
            Unit
        }
    }
}
