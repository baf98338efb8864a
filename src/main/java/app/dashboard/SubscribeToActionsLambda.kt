package app.dashboard

import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import app.navigation.NavigationHelper
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment

/**
 * Suspends for as long as the actions flow emits, so each action is handled on the fragment's
 * collecting coroutine.
 */
internal suspend fun ExpressionListFragment.subscribeToActionsLambda() {
    viewModel.actions()
        .collect { 
            when (it) {
                ExpressionListAction.AnimationsDisabled -> {
                    // A null animator lets the first page appear without item animations;
                    // AnimationsEnabled installs a fresh ExpressionItemAnimator again.
                    binding.expressionItems.itemAnimator = null
                }

                ExpressionListAction.AnimationsEnabled -> {
                    binding.expressionItems.itemAnimator = ExpressionItemAnimator()
                }

                is ExpressionListAction.Error -> {
                    NavigationHelper.showError(requireActivity(), it.error)
                }

                is ExpressionListAction.ExerciseAnswer -> {
                    findNavController().navigateSafely(
                        ActionExpressionToFlashCardSheet(it.expression)
                    )
                }

                is ExpressionListAction.SalesRequested -> {
                    NavigationHelper.startDestination(requireActivity(), ShopActivityStartDestination.Sales(it.source))
                }

                ExpressionListAction.ShopRequested -> {
                    NavigationHelper.startDestination(requireActivity(), ShopActivityStartDestination.Shop)
                }
            }
        }
}
