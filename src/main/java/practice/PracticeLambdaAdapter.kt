/*
 * Routes callbacks for several screens through one function object. The kind picks a branch,
 * target is cast to the type that branch needs, and p1 and p2 are cast to whatever arguments it
 * reads. Most branches forward to a view model, handler or function and return Unit. Kind 6, and
 * any kind that matches no branch, builds and returns a BindingViewHolder for the parent ViewGroup
 * passed as p1. If kind does not match the actual types of target or the arguments, the call fails
 * with a ClassCastException.
 */
package practice

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.EditText
import answer.AnswerItem
import callbacks.ViewHolderCallbacks
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropActions
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import com.belriria.student.model.user.AuthenticationProvider
import dimension.DimensionUtils
import exercise.AnswerHandler
import imagedescriptor.ExerciseViewModelBase
import learn.ExerciseItem
import menu.MenuCallbacks
import recycler.BindingViewHolder
import settings.SettingsItem

/**
 * Two-argument callbacks of several screens; [kind] selects the callback and [target] is what it acts on.
 */
class PracticeLambdaAdapter(
    val target: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Pairs the function with kind 8, which reads an AuthenticationProvider from p2 and passes it
     * to the function.
     */
    constructor(function: (AuthenticationProvider) -> Unit) : this(function, 8)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kind 0 passes the result key and Bundle straight to the fragment's static handler and
        // returns whatever that handler returns.
        0 -> PracticeFragment.handleSelectedLevelResult(target as PracticeFragment, p1 as String, p2 as Bundle)
        1 -> {
            (target as LearnFragment).viewModel.onItemClick(p1 as ExerciseItem)
            Unit
        }
        2 -> {
            val bundle = p2 as Bundle
            // A missing key or any other value leaves the conversation unchanged; p1 is not used.
            if (bundle.getString("restart_conversation_bundle_key") == "restart_conversation_result") {
                (target as ChatbotFragment).viewModel.restartConversation()
            }
            Unit
        }
        3 -> {
            (target as SettingsFragment).viewModel.onItemSelected(p1 as SettingsItem)
            Unit
        }
        4 -> {
            // Inserts the answer's text at the cursor and moves the cursor one step on
            val answerText = (p1 as AnswerItem).answer.text
            val editText = target as EditText
            val selectionStart = editText.selectionStart
            val textBefore = editText.text.toString().substring(0, selectionStart)
            val textAfter = editText.text.toString().substring(selectionStart, editText.text.length)
            editText.setText(textBefore + answerText + textAfter)
            // Example: text "ab" with the cursor at 1 and answer "xy" becomes "axyb", and the
            // cursor moves to 2.
            editText.setSelection(selectionStart + 1)
            Unit
        }
        5 -> {
            (target as DragAndDropFragment).viewModel.submitAction(DragAndDropActions.ItemSelected(p2 as Int))
            Unit
        }
        6 -> {
            val holder = BindingViewHolder(
                p1 as ViewGroup,
                R.layout.item_odd_one_out_answer_card,
                null,
                ViewHolderCallbacks(target as ExerciseViewModelBase, 5),
            )
            // Fixes the card height at 56 dp converted to pixels, replacing the height set by the
            // inflated layout.
            holder.binding.root.layoutParams.height = DimensionUtils.dpToPx(56)
            holder
        }
        7 -> {
            (target as AnswerHandler).onAnswerSelected((p1 as AnswerItem).id)
            Unit
        }
        8 -> {
            val bundle = p2 as Bundle
            // getParcelable with a class argument exists only from API 33. Older releases use the
            // untyped call and a safe cast, so a value of another type gives null.
            val provider = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("THIRD_PARTY_LOGIN_TYPE", AuthenticationProvider::class.java)
            } else {
                bundle.getParcelable<Parcelable>("THIRD_PARTY_LOGIN_TYPE") as? AuthenticationProvider
            }
            // A missing provider skips the callback without error.
            if (provider != null) {
                (target as Function1<AuthenticationProvider, Unit>).invoke(provider)
            }
            Unit
        }
        else -> {
            // Every kind not matched above lands here, so an unknown kind casts target to
            // DrariRiaFragment.
            val fragment = target as DrariRiaFragment
            // Builds a settings list row whose two callback objects are both bound to the
            // fragment, with kinds 8 and 1.
            BindingViewHolder(
                p1 as ViewGroup,
                R.layout.item_settings_list,
                ViewHolderCallbacks(fragment, 8),
                MenuCallbacks(fragment, 1),
            )
        }
    }
}
