package expressionlistfragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment

/**
 * Tells a practice lesson page ([kind] 1) whether its list is scrolled to the end, and, once laid
 * out, whether it is taller than the page less its first row.
 */
class LessonsObserverLambda(private val fragment: PracticeLessonsFragment, kind: Int) : (RecyclerView, Int, Int) -> Unit {
    override fun invoke(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.viewModel.setAtBottom(!recyclerView.canScrollVertically(1))
    }

    /** The rule of the list's layout callback. */
    fun onLaidOut(recyclerView: RecyclerView) {
        val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val firstHeight = recyclerView.findViewHolderForLayoutPosition(first)?.itemView?.measuredHeight ?: 0
        fragment.viewModel.setScrollable(recyclerView.computeVerticalScrollRange() > recyclerView.measuredHeight - firstHeight)
        invoke(recyclerView, 0, 0)
    }
}
