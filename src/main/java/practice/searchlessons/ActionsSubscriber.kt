package practice.searchlessons

import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import navigation.openLesson
import navigation.openShop

// Collects the view model's actions and navigates accordingly.
class ActionsSubscriber(@JvmField val fragment: SearchLessonsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an earlier action when a newer one arrives.
        fragment.viewModel.actions.collectLatest { action ->
            when (action) {
                // Back finishes the whole hosting activity rather than popping a fragment.
                SearchLessonsAction.NavigateBack -> fragment.requireActivity().finish()
                SearchLessonsAction.NavigateToShop -> openShop(fragment.requireActivity())
                is SearchLessonsAction.NavigateToLesson ->
                    openLesson(fragment.requireActivity(), action.lessonArguments)
                is SearchLessonsAction.NavigateToSales -> openShop(
                    fragment.requireActivity(),
                    ShopActivityStartDestination.Sales(action.salesMode)
                )
            }
        }
    }
}
