package practice.searchlessons

import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment

// Tells the view model whether the list can no longer scroll down.
class ScrollEndListener(@JvmField val fragment: SearchLessonsFragment) : (RecyclerView, Int, Int) -> Unit {

    override fun invoke(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Direction 1 checks downward; false also covers a list too short to scroll.
        fragment.viewModel.setAtBottom(!recyclerView.canScrollVertically(1))
    }
}
