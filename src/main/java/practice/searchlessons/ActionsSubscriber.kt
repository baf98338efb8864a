/*
 * Turns each action the search-lessons view model emits into navigation from the fragment's host
 * activity.
 */
package practice.searchlessons

import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import navigation.openLesson
import app.billing.startShopActivity

// Collects the view model's actions and navigates accordingly.
class ActionsSubscriber(@JvmField val fragment: SearchLessonsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-running handler when a newer action arrives, but these
        // handlers run without suspending, so each one completes. The when covers every
        // SearchLessonsAction subtype, so a new subtype needs a branch here.
        fragment.viewModel.actions.collectLatest { action ->
            when (action) {
                SearchLessonsAction.NavigateBack -> fragment.requireActivity().finish()
                // Shop and sales both open the shop activity, but only sales passes a start
                // destination, which carries its mode.
                SearchLessonsAction.NavigateToShop -> fragment.requireActivity().startShopActivity()
                is SearchLessonsAction.NavigateToLesson ->
                    fragment.requireActivity().openLesson(action.lessonArguments)
                is SearchLessonsAction.NavigateToSales -> fragment.requireActivity().startShopActivity(
                    ShopActivityStartDestination.Sales(action.salesMode)
                )
            }
        }
    }
}
