package practice

import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import kotlinx.coroutines.flow.collectLatest
import navigation.NavigationHelper

suspend fun PracticeFragment.collectActions() {
    // collectLatest cancels an unfinished handler when a newer action arrives; this suspends until
    // the flow ends.
    viewModel.actions.collectLatest { action ->
        when (action) {
            PracticeAction.NavigateToShop -> {
                NavigationHelper.navigate(requireActivity(), ShopActivityStartDestination.Shop)
            }
        }
    }
}
