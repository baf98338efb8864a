package expressionlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment

/** Tells an expression list ([kind] 0) the last row shown as it scrolls, so that it loads its next page in time. */
class ExpressionClickCallback(private val fragment: ExpressionListFragment, kind: Int) : (RecyclerView, Int, Int) -> Unit {
    override fun invoke(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.viewModel.scrollToPosition((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }
}
