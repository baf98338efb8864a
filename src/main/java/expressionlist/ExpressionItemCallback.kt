/*
 * Creates the view holder for each expression list row type and binds the expression rows. invoke
 * maps a view type number to a layout, adding a binder for rows that show data. The cast inside
 * each binder relies on ExpressionItemFactory having chosen that number from the same item's
 * class, so the two numberings must stay identical. Taps on a row and on its star both go to the
 * fragment's view model.
 */
package expressionlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.exercise.ExerciseFeedback
import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import recycler.BindingViewHolder

/**
 * The rows of an expression list ([kind] 0), by the view type ExpressionItemFactory gives them: a
 * tap on an expression opens its flash card, a tap on its star stars or unstars it.
 */
class ExpressionItemCallback(private val fragment: ExpressionListFragment, kind: Int) : (ViewGroup, Int) -> Any? {
    override fun invoke(parent: ViewGroup, viewType: Int): Any? = when (viewType) {
        0 -> BindingViewHolder(
            parent,
            R.layout.item_expression,
            onBind = { binding, item -> bindExpression(binding.root, item as ExerciseFeedback.ExerciseAnswer) },
            clickListener = { item, _ -> fragment.viewModel.openExpression(item as ExerciseFeedback) }
        )
        // The header's total picks the plural form and is also a format argument after the label,
        // so a total of 1 gives the singular string and a total of 5 the plural one.
        1 -> BindingViewHolder(parent, R.layout.item_expression_divider, onBind = { binding, item ->
            val header = item as ExerciseFeedback.Header
            binding.root.findViewById<TextView>(R.id.expressionListLabel).text =
                fragment.resources.getQuantityString(R.plurals.expression_list_header, header.total, header.label, header.total)
        })
        // The loading, empty and placeholder rows show fixed layouts and bind no item data.
        2 -> BindingViewHolder(parent, R.layout.item_expression_loading)
        3 -> BindingViewHolder(parent, R.layout.item_expression_empty)
        4 -> BindingViewHolder(parent, R.layout.item_expression_shimmer)
        else -> throw IllegalStateException("Invalid expression list item type")
    }

    /**
     * Sets both texts, the star's visibility, state, description and listener on every bind, so a
     * recycled row keeps nothing from the expression it showed before.
     */
    private fun bindExpression(row: View, answer: ExerciseFeedback.ExerciseAnswer) {
        row.findViewById<TextView>(R.id.expressionText).text = answer.expression.text
        row.findViewById<TextView>(R.id.expressionTranslation).text = answer.expression.translation
        row.findViewById<ImageView>(R.id.expressionFavourite).apply {
            // GONE rather than INVISIBLE, so a hidden star also gives up its space.
            visibility = if (answer.showFavourite) View.VISIBLE else View.GONE
            isSelected = answer.expression.isFavourite
            // The description names the action a tap would take: unfavourite when the expression
            // is starred, favourite otherwise.
            contentDescription = fragment.getString(if (answer.expression.isFavourite) R.string.expression_list_unfavourite else R.string.expression_list_favourite)
            // The listener is replaced on each bind, so a tap always reports the answer last bound
            // to this row.
            setOnClickListener { fragment.viewModel.onFavouriteClick(answer) }
        }
    }
}
