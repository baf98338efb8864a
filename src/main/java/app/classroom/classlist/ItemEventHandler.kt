/*
 * A two-argument function object whose type selects either a click handler that passes one item to
 * a fragment's view model, or, for any other type, a comparator over two items.
 */
package app.classroom.classlist

import app.items.OrderedItem
import app.lessons.LessonItem
import app.uimode.UiModeItem
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import com.belriria.student.feature.classroom.class_list.ClassroomClassListItem
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment

class ItemEventHandler(
    val target: Any,
    val type: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p: Any?, q: Any?): Any? = when (type) {
        0 -> {
            val item = p as ClassroomClassListItem
            // Clicks on items other than ClassItem are dropped.
            if (item is ClassroomClassListItem.ClassItem) {
                (target as ClassroomClassListFragment).viewModel.onClassClicked(item)
            }
            Unit
        }
        1 -> {
            (target as SearchLessonsFragment).viewModel.onLessonClicked(p as LessonItem)
            Unit
        }
        2 -> {
            (target as UiModeSwitcherFragment).uiModeViewModel.onUiModeSelected(p as UiModeItem)
            Unit
        }
        else -> {
            val a = (p as OrderedItem).id
            val b = (q as OrderedItem).id
            // Orders items by the position of their ids in the captured list.
            @Suppress("UNCHECKED_CAST")
            val coll = target as List<Long?>
            // An id missing from the list gets index -1 and sorts before every listed id; with
            // list [7, 3], comparing id 3 to id 7 gives 1 against 0, so positive.
            coll.indexOf(a).compareTo(coll.indexOf(b))
        }
    }
}
