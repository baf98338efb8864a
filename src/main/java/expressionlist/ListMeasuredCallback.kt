package expressionlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment

/**
 * After each layout of an expression list ([kind] 1): whether it is taller than the screen less
 * its first row, and the last row shown.
 */
class ListMeasuredCallback(private val fragment: ExpressionListFragment, kind: Int) : (RecyclerView) -> Any? {
    override fun invoke(recyclerView: RecyclerView): Any? {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstHeight = recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition())?.itemView?.measuredHeight ?: 0
        fragment.viewModel.setScrollable(recyclerView.computeVerticalScrollRange() > recyclerView.measuredHeight - firstHeight)
        fragment.viewModel.scrollToPosition(layoutManager.findLastVisibleItemPosition())
        fragment.viewModel.onListMeasured()
        return Unit
    }
}
