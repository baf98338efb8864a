/*
 * Creates view holders for the vocabulary page's grid by view type, matching
 * ExpressionCategoryItem.viewType. List holders bind a title and route taps to the fragment's view
 * model, while placeholder holders only inflate a shimmer layout.
 */
package practiceexpressions

import android.view.ViewGroup
import android.widget.TextView
import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import recycler.BindingViewHolder

/** The tiles of the vocabulary page: view type 0 a list to open, 1 a placeholder. */
class CategoryViewHolderFactory(private val fragment: PracticeExpressionsFragment) : (ViewGroup, Int) -> Any? {
    override fun invoke(parent: ViewGroup, viewType: Int): Any? = when (viewType) {
        // Only Category items may be bound here, as the cast on bind requires.
        0 -> BindingViewHolder(
            parent,
            R.layout.item_expression_category,
            onBind = { binding, item -> binding.root.findViewById<TextView>(R.id.categoryTitle).text = title((item as ExpressionCategoryItem.Category).type) },
            clickListener = { item, _ -> fragment.viewModel.onCategoryClicked(item as ExpressionCategoryItem) }
        )
        // A placeholder tile has no binding and no click listener.
        1 -> BindingViewHolder(parent, R.layout.item_expression_category_shimmer)
        else -> throw IllegalStateException("Invalid expression category list item view type")
    }

    /**
     * The three fixed lists take their titles from string resources, while a category shows its
     * own loaded name.
     */
    private fun title(type: ExpressionListType): String = when (type) {
        ExpressionListType.Active -> fragment.getString(R.string.expression_list_title_active)
        ExpressionListType.Passive -> fragment.getString(R.string.expression_list_title_passive)
        ExpressionListType.Favourite -> fragment.getString(R.string.expression_list_title_favourite)
        is ExpressionListType.Category -> type.name
    }
}
