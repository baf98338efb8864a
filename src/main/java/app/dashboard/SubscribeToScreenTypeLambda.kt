/*
 * Keeps the toolbar title matching the list type held by the view model, ignoring null until a
 * type is set.
 */
package app.dashboard

import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ExpressionListFragment.subscribeToScreenTypeLambda() {
    viewModel.observeScreenType()
        .filterNotNull()
        .collectLatest { type ->
            // Toolbar title string resource for each list type
            val titleRes = when (type) {
                ExpressionListType.Active -> R.string.expression_list_title_active
                ExpressionListType.Passive -> R.string.expression_list_title_passive
                ExpressionListType.Favourite -> R.string.expression_list_title_favourite
                is ExpressionListType.Category -> R.string.expression_list_title_category
            }

            // Every Category, whatever it holds, shares one title string. The text is read from
            // the fragment's context each time the type changes.
            binding.toolbar.setTitle(requireContext().getString(titleRes))
        }
}
