/*
 * Packs several two-argument callbacks for different screens into one Function2 class. The integer
 * code picks the branch and fixes what the target and both arguments must be. Some branches pass a
 * selection to a screen's view model, others build a BindingViewHolder for a parent ViewGroup, and
 * the last binds clickable lesson text. A wrong target or argument type fails with
 * ClassCastException at the first cast.
 */
package app.classroom.assignments

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.chatbot.ChatbotFragmentAction
import app.compat2.CallbackAdapter
import assignmentlist.AssignmentItem
import choice.dialog.binding.ItemChatbotHelpPlaceholderBinding
import choice.dialog.binding.ItemLessonContentTextBinding
import com.belriria.student.R
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import dashboard.practice.PracticeCallback
import exercise.ExerciseType
import layouts.ViewTypeLayouts
import lesson.LessonItems
import briviria.BriviRiaViewModelBase
import practice.PracticeLambdaAdapter
import textutils.TextBinding
import recycler.BindingViewHolder

// Several callbacks share this class; [type] selects which one runs.
class MultiActionLambda(val target: Any, val type: Int) : Function2<Any?, Any?, Any?> {
  /**
   * A one-argument function always gets code 6, which reaches the else branch, where the function
   * becomes the click handler for lesson text.
   */
  constructor(function: Function1<*, *>) : this(function, 6)

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p0: Any?, p1: Any?): Any? = when (type) {
    // Selection callback: p0 is the tapped assignment and p1 must be an Int. The item goes to the
    // fragment's view model, and the branch returns Unit.
    0 -> {
      val model = p0 as AssignmentItem
      p1 as Int
      (target as AssignmentsFragment).viewModel.onAssignmentSelected(model)
      Unit
    }
    1 -> {
      val parent = p0 as ViewGroup
      val viewType = p1 as Int
      // View type 0 gives the text row and 1 gives the placeholder row. Any other value throws
      // before a holder is made.
      val layout = when (viewType) {
        0 -> R.layout.item_chatbot_help_text
        1 -> R.layout.item_chatbot_help_placeholder
        else -> throw IllegalArgumentException("Invalid itemViewType for help item!")
      }
      val fragment = target as ChatbotFragment
      val holder = BindingViewHolder(parent, layout, ChatbotFragmentAction(fragment, 1), null)
      val binding = holder.binding
      // Only the placeholder layout gets the fragment's view model bound. The text row is left as
      // the holder built it.
      if (binding is ItemChatbotHelpPlaceholderBinding) {
        binding.viewModel = fragment.viewModel
      }
      holder
    }
    2 -> {
      val parent = p0 as ViewGroup
      val viewType = p1 as Int
      val fragment = target as SettingsFragment
      // The settings row layout is chosen by view type. Two callback objects are built over the
      // fragment, with codes 2 and 3.
      BindingViewHolder(
        parent,
        ViewTypeLayouts.layoutForViewType(viewType),
        CallbackAdapter(fragment, 2),
        PracticeCallback(fragment, 3)
      )
    }
    // Debug screen: p0 is the chosen exercise type and is passed to the fragment's view model.
    3 -> {
      val exerciseType = p0 as ExerciseType
      p1 as Int
      (target as DebugLessonsFragment).viewModel.selectExerciseType(exerciseType)
      Unit
    }
    // Both this branch and the next ignore the view type and always inflate one fixed layout.
    4 -> {
      val parent = p0 as ViewGroup
      p1 as Int
      BindingViewHolder(parent, R.layout.drag_and_drop_item, null, PracticeCallback(target as DragAndDropFragment, 5))
    }
    5 -> {
      val parent = p0 as ViewGroup
      p1 as Int
      BindingViewHolder(parent, R.layout.item_odd_one_out_answer_card, null, PracticeLambdaAdapter(target as BriviRiaViewModelBase, 1))
    }
    else -> {
      val binding = p0 as ViewDataBinding
      p1 as LessonItems
      if (binding is ItemLessonContentTextBinding) {
        val textView = binding.label
        // If there is no label, nothing is bound. When a label exists, the !! below throws
        // NullPointerException if the binding's item is still null.
        if (textView != null) {
          val item = binding.item!!
          TextBinding.bindClickableText(textView, item.text, target as (Any?) -> Unit)
        }
      }
      Unit
    }
  }
}
