/*
 * A function object whose type decides whether it builds a BindingViewHolder for a parent
 * ViewGroup and view type, with a click handler bound to the given fragment, or passes a clicked
 * item to a fragment's view model. Types 0, 2, 4, 5 and the default branch return holders, while
 * types 1 and 3 handle clicks and return Unit. The fragment must be the subclass each branch casts
 * to, or the cast throws ClassCastException.
 */
package app.classroom.classlist

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.actions.FragmentClickListener
import app.classroom.menu.ClassroomMenuCallback
import choice.dialog.binding.ItemClassroomClassBinding
import app.expressions.ExpressionItem
import app.feature.containers.ViewHolderFactory
import app.lessons.LessonItem
import app.lessons.searchLessonLayoutBindingId
import com.belriria.student.R
import recycler.BindingViewHolder
import app.uimode.uiModeSwitcherAppearanceLayoutBindingId
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment

class ItemViewFactory(
    val fragment: Fragment,
    val type: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p: Any?, q: Any?): Any? =
        when (type) {
            // View type 0 maps to a class row, 1 to the join button and 2 to a loading shimmer;
            // any other view type throws.
            0 -> {
                val parent = p as ViewGroup
                val viewType = q as Int
                val classListFragment = fragment as ClassroomClassListFragment
                val layoutRes = when (viewType) {
                    0 -> R.layout.item_classroom_class
                    1 -> R.layout.item_classroom_join_button
                    2 -> R.layout.item_classroom_class_shimmer
                    else -> throw IllegalStateException("Invalid classroom class list item type")
                }
                // Only holders whose binding is ItemClassroomClassBinding get the button listener.
                // The safe cast lets the other view types skip it.
                val holder = BindingViewHolder(parent, layoutRes, clickListener = ItemEventHandler(classListFragment, 0))
                (holder.binding as? ItemClassroomClassBinding)?.includedButton
                    ?.onClick = FragmentClickListener(classListFragment, 1)
                holder
            }

            // Here p is the clicked ExpressionItem rather than a ViewGroup, and q is ignored.
            1 -> {
                val expressionFragment = fragment as ExpressionListFragment
                expressionFragment.viewModel.onExpressionClicked(p as ExpressionItem)
                Unit
            }

            2 -> {
                val parent = p as ViewGroup
                val menuFragment = fragment as ClassroomMenuFragment
                // Menu rows share one layout, so the view type in q is not read.
                BindingViewHolder(parent, R.layout.item_classroom_menu, clickListener = ClassroomMenuCallback(menuFragment, 0))
            }

            3 -> {
                val lessonsFragment = fragment as PracticeLessonsFragment
                lessonsFragment.viewModel.onLessonClicked(p as LessonItem)
                Unit
            }

            4 -> {
                val parent = p as ViewGroup
                // The layout comes from searchLessonLayoutBindingId applied to the view type, and
                // clicks go through ItemEventHandler type 1, which calls onLessonClicked.
                val layoutRes = searchLessonLayoutBindingId(q as Int)
                val searchFragment = fragment as SearchLessonsFragment
                BindingViewHolder(parent, layoutRes, clickListener = ItemEventHandler(searchFragment, 1))
            }

            5 -> {
                val parent = p as ViewGroup
                val layoutRes = uiModeSwitcherAppearanceLayoutBindingId(q as Int)
                val switcherFragment = fragment as UiModeSwitcherFragment
                // Same pattern for UI mode options, with ItemEventHandler type 2 calling
                // onUiModeSelected.
                BindingViewHolder(parent, layoutRes, clickListener = ItemEventHandler(switcherFragment, 2))
            }

            else -> {
                // Any type outside 0 to 5 reaches this branch and builds answer rows for
                // FillTheGapFragment.
                val parent = p as ViewGroup
                val fillTheGapFragment = fragment as FillTheGapFragment
                BindingViewHolder(parent, R.layout.answer_item, clickListener = ViewHolderFactory(fillTheGapFragment, 2))
            }
        }
}
