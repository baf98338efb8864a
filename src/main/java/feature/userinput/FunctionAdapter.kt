/*
 * Routes a generic two-argument callback to one of several screens, chosen by an integer kind
 * fixed at construction. Each branch casts the stored target to the screen type it expects and
 * casts the arguments to what it needs. The caller must therefore pair kind, target and argument
 * types correctly, or the cast fails at runtime. Kinds 0 to 5 have their own branches, and any
 * other value is handled as a shop product click.
 */
package feature.userinput

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import choice.dialog.binding.ItemConversationGuideBinding
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionResult
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideItem
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment
import common.FragmentAction
import input.ViewModelContract
import shop.ShopProduct
import span.SpanUtils
import speed.ConversationSpeedItem

/**
 * Two-argument callback whose action is picked by [kind]; [target] is the object it acts on.
 */
class FunctionAdapter(private val target: Any, private val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Kinds 0, 5 and the default read first, kind 1 reads neither, kinds 2 and 3 read
            // second, and kind 4 reads both.
            0 -> {
                (target as ViewModelContract).onPositionChanged(first as Int)
            }
            1 -> {
                (target as LearnFragment).viewModel.onResultReceived()
            }
            2 -> {
                val bundle = second as Bundle
                // API 33 added the typed getParcelable overload. Older versions use the deprecated
                // untyped call with a safe cast, so a value of another class becomes null instead
                // of throwing.
                val result: LanguageCorrectionResult? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("LANGUAGE_CORRECTION", LanguageCorrectionResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("LANGUAGE_CORRECTION") as? LanguageCorrectionResult
                }
                // A bundle with no LANGUAGE_CORRECTION result is ignored rather than forwarded.
                if (result != null) {
                    (target as ChatbotFragment.LanguageCorrectionHandler).invoke(result)
                }
            }
            3 -> {
                (target as MemoryExerciseFragment).viewModel.onItemClicked(second as Int)
            }
            4 -> {
                val itemBinding = first as ItemConversationGuideBinding
                val item = second as ConversationGuideItem
                val fragment: Fragment = target as ConversationGuideFragment
                // item.id is used as a string resource id, resolved through the fragment's
                // resources.
                val string = fragment.getString(item.id)
                SpanUtils.setClickableText(itemBinding.label, string, fragment.requireContext(), FragmentAction(fragment, 6))
            }
            5 -> {
                (target as ConversationSpeedFragment).viewModel.onSpeedSelected(first as ConversationSpeedItem)
            }
            else -> {
                (target as ShopFragment).viewModel.onProductClicked(first as ShopProduct)
            }
        }
    }
}
