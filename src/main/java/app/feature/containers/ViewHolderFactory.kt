/*
 * Serves as a two-argument callback whose meaning depends on type. The cases are fragment result
 * handling (0), binding a consent item (1), an answer selection (2), and view holder creation for
 * three lists (3, 4 and any other value). In the creation cases the arguments are the parent
 * ViewGroup and the view type, and the result is a BindingViewHolder with click wiring attached.
 * The other cases return Unit. The fragment given must be the one the chosen case casts to.
 */
package app.feature.containers

import recycler.BindingViewHolder
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import answer.AnswerItem
import app.chatbot.ChatbotClickHandler
import app.chatbot.ChatbotClickListener
import choice.dialog.binding.TitledCheckboxBinding
import choice.dialog.binding.ItemConversationSpeedBinding
import choice.dialog.binding.SoldeLioItemBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import consent.ConsentItem
import dialogs.MessageDialogData
import feature.userinput.FunctionAdapter
import drariria.ConsentItemBinder

/** Two-argument callback, mostly view holder creation, selected by [type]. */
class ViewHolderFactory(
    val fragment: Fragment,
    val type: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(input: Any?, output: Any?): Any? =
        when (type) {
            0 -> {
                // The request key and bundle are cast but not read, so any such result shows the
                // same message dialog built from two string resources.
                val requestKey = input as String
                val result = output as Bundle
                with(fragment as LessonItemContainerFragment) {
                    viewModel.showMessageDialog(MessageDialogData(getString(2132018027), getString(2132017828)))
                }
                Unit
            }
            1 -> {
                val binding = input as ViewDataBinding
                val adapterEvent = output as ConsentItem
                // Only a TitledCheckboxBinding is bound; any other binding is left untouched.
                if (binding is TitledCheckboxBinding) {
                    with(fragment as ConsentModeSettingsFragment) {
                        // The ConsentItem is not passed on; ConsentItemBinder gets only the
                        // binding and the fragment's view model.
                        ConsentItemBinder.bind(binding, viewModel)
                    }
                }
                Unit
            }
            2 -> {
                val choice = input as AnswerItem
                // The Int cast throws if the value is not an Int, but the selection depends on the
                // answer alone.
                output as Int
                (fragment as FillTheGapFragment).viewModel.onAnswerSelected(choice)
                Unit
            }
            3 -> {
                val parent = input as ViewGroup
                // The view type is cast, but each creating case uses one fixed layout.
                val viewType = output as Int
                BindingViewHolder(parent, R.layout.match_the_pairs_item).apply {
                    val bnd = binding
                    if (bnd is SoldeLioItemBinding) {
                        with(fragment as SoldeLioFragment) {
                            // The click listener is given the holder itself through this@apply, so
                            // each card's click is tied to its own holder.
                            bnd.card.setOnClickListener(ChatbotClickListener(2, this, this@apply))
                        }
                    }
                }
            }
            4 -> {
                val parent = input as ViewGroup
                val viewType = output as Int
                BindingViewHolder(
                    parent,
                    R.layout.item_conversation_guide,
                    onBind = with(fragment as ConversationGuideFragment) { FunctionAdapter(this, 4) },
                )
            }
            else -> {
                val parent = input as ViewGroup
                val viewType = output as Int
                val speedFragment = fragment as ConversationSpeedFragment
                BindingViewHolder(
                    parent,
                    R.layout.item_conversation_speed,
                    clickListener = with(speedFragment) { FunctionAdapter(this, 5) },
                ).apply {
                    val bnd = binding
                    // Unlike type 3, the binding is cast without a check, so a binding of another
                    // class throws here. The container's click goes to ChatbotClickHandler,
                    // separately from the holder's clickListener.
                    val speedBinding = bnd as ItemConversationSpeedBinding
                    speedBinding.container
                        .setOnClickListener(ChatbotClickHandler(2, speedFragment, speedBinding))
                }
            }
        }
}
