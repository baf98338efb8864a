/*
 * Applies each action the view model emits, in arrival order, until the calling coroutine is
 * cancelled. Depending on the action, it switches list item animations, shows an error through the
 * activity's base action handler, opens the flash-card sheet, or starts the shop activity at its
 * sales or shop destination.
 */
package app.dashboard

import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import app.billing.startShopActivity
import base.BaseAction
import base.handleBaseAction
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment

internal suspend fun ExpressionListFragment.subscribeToActionsLambda() {
    viewModel.actions()
        .collect { 
            when (it) {
                ExpressionListAction.AnimationsDisabled -> {
                    // A null animator turns off item animations while the first page loads. A new
                    // ExpressionItemAnimator is installed when a page arrives.
                    binding.expressionItems.itemAnimator = null
                }

                ExpressionListAction.AnimationsEnabled -> {
                    binding.expressionItems.itemAnimator = ExpressionItemAnimator()
                }

                is ExpressionListAction.Error -> {
                    requireActivity().handleBaseAction(BaseAction.Error(it.error, null, null, emptyMap(), null), null)
                }

                is ExpressionListAction.ExerciseAnswer -> {
                    // Only the expression is passed, so the sheet opens with showFavouriteButton
                    // left at false.
                    findNavController().navigateSafely(
                        ActionExpressionToFlashCardSheet(it.expression)
                    )
                }

                is ExpressionListAction.SalesRequested -> {
                    requireActivity().startShopActivity(ShopActivityStartDestination.Sales(it.source))
                }

                ExpressionListAction.ShopRequested -> {
                    requireActivity().startShopActivity(ShopActivityStartDestination.Shop)
                }
            }
        }
}
