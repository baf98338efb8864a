/*
 * Collects the practice view model's actions for the fragment and opens the shop activity at its
 * Shop destination.
 */
package practice

import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import kotlinx.coroutines.flow.collectLatest
import app.billing.startShopActivity

suspend fun PracticeFragment.collectActions() {
    // collectLatest cancels a handler that is still running when a newer action arrives.
    viewModel.actions.collectLatest { action ->
        when (action) {
            PracticeAction.NavigateToShop -> {
                requireActivity().startShopActivity(ShopActivityStartDestination.Shop)
            }
        }
    }
}
