/*
 * Creates view holders for the lesson rows of a practice page or of the search, and sends a tapped
 * lesson to the right screen's view model. One class serves both lists and kind tells them apart.
 * target must be the fragment that kind names, because it is cast only when a lesson is tapped.
 */
package expressionlistfragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import exercises.ExerciseItem
import lessonlist.EmptyContentType
import recycler.BindingViewHolder

/**
 * The rows of a practice lesson page ([kind] 1) or of the lesson search (2), by the view type
 * LessonSortLambda gives them: 0 a lesson, which opens when tapped, 2 the empty row, 4 a
 * placeholder, 5 the row below the results while the next page loads.
 */
class LessonClickLambda(private val target: Any, private val kind: Int) : (ViewGroup, Int) -> Any? {
    override fun invoke(parent: ViewGroup, viewType: Int): Any? = when (viewType) {
        // The click listener receives the bound item and passes it on as an ExerciseItem,
        // unchanged.
        0 -> BindingViewHolder(
            parent,
            R.layout.item_lesson_group,
            onBind = { binding, item -> bindLesson(binding.root, item as ExerciseItem.Detailed) },
            clickListener = { item, _ -> onLessonClicked(item as ExerciseItem) }
        )
        // The empty row's text depends on both the item's EmptyContentType and which list this is.
        2 -> BindingViewHolder(parent, R.layout.item_lesson_empty, onBind = { binding, item ->
            binding.root.findViewById<TextView>(R.id.lessonsEmptyText).setText(emptyText((item as ExerciseItem.Empty).type))
        })
        4 -> BindingViewHolder(parent, R.layout.item_lesson_shimmer)
        5 -> BindingViewHolder(parent, R.layout.item_lesson_loading)
        else -> throw IllegalStateException("Invalid lesson item type")
    }

    /**
     * kind 2 means the search; any other kind is treated as a practice page. A target of the other
     * fragment type throws ClassCastException on the first tap, not at construction.
     */
    private fun onLessonClicked(item: ExerciseItem) {
        if (kind == 2) (target as SearchLessonsFragment).viewModel.onItemClicked(item)
        else (target as PracticeLessonsFragment).viewModel.showLesson(item)
    }

    /**
     * Idle uses the search's string on both lists; Grammar and Conversation each have their own
     * wording per list.
     */
    private fun emptyText(type: EmptyContentType): Int = when (type) {
        EmptyContentType.Idle -> R.string.search_lessons_idle
        EmptyContentType.Grammar -> if (kind == 2) R.string.search_lessons_no_grammar else R.string.practice_lessons_no_grammar
        EmptyContentType.Conversation -> if (kind == 2) R.string.search_lessons_no_conversation else R.string.practice_lessons_no_conversation
    }

    /**
     * Every bind overwrites the title, subtitle and lock badge, so recycled rows show no stale
     * values. A null hint leaves the subtitle empty.
     */
    private fun bindLesson(row: View, lesson: ExerciseItem.Detailed) {
        row.findViewById<TextView>(R.id.lessonTitle).text = lesson.text
        row.findViewById<TextView>(R.id.lessonSubtitle).text = lesson.hint
        // GONE, so an unlocked lesson's row gives up the badge's space.
        row.findViewById<TextView>(R.id.lessonLocked).visibility = if (lesson.isLocked()) View.VISIBLE else View.GONE
    }
}
