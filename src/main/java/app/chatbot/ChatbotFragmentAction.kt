/*
 * Handles three chatbot-fragment callbacks, chosen by kind: a microphone-permission dialog result
 * that may open this app's system details settings, binding of help-list rows, and rewriting of
 * link spans in those rows. Kind 1 builds a kind-2 instance and passes it to setIconSpans as the
 * link handler, so link handling ends in the fragment view model's onLinkClicked. Every branch
 * returns Unit, and arguments are cast without checks, so a wrong type throws ClassCastException.
 */
package app.chatbot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.databinding.ViewDataBinding
import choice.dialog.binding.ItemChatbotHelpTextBinding
import app.dashboard.DashboardClickListener
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.HelpItem
import span.setIconSpans
import link.UrlSpanHelper

// 0: microphone permission dialog result / 1: help item binding / 2: link span handling
class ChatbotFragmentAction(
    val fragment: ChatbotFragment,
    val kind: Int
 ) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val requestKey = p1 as String
                val result = p2 as Bundle
                val bundleKey = "MicrophonePermissionDialogFragmentBundleKey"
                val resultKey = "MicrophonePermissionDialogFragmentResult"
                // Settings open only when the bundle holds exactly this result string under the
                // bundle key; if the key is missing, getString gives null and nothing happens.
                if (result.getString(bundleKey) == resultKey) {
                    // requireContext and requireActivity throw if the fragment is not attached
                    // when the result arrives.
                    val intent2 = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .addCategory("android.intent.category.DEFAULT")
                        .setData(Uri.parse("package:" + fragment.requireContext().packageName))
                    // Three launch flags are added one at a time; addFlags ORs each one into the
                    // intent's existing flags.
                    intent2.addFlags(268435456)
                    intent2.addFlags(1073741824)
                    intent2.addFlags(8388608)
                    fragment.requireActivity().startActivity(intent2)
                }
                return Unit
            }
            1 -> {
                val binding = p1 as ViewDataBinding
                val item = p2 as HelpItem
                // Only Entry items are bound; any other HelpItem leaves the binding untouched. For
                // an Entry, the binding is assumed to be an ItemChatbotHelpTextBinding.
                if (item is HelpItem.Entry) {
                    val helpBinding = binding as ItemChatbotHelpTextBinding
                    val transientState = helpBinding.helpLabel
                    // The !! throws NullPointerException when the entry's label has no text.
                    val context = item.label.text!!
                    val requireContext = fragment.requireContext()
                    transientState.setIconSpans(
                        context,
                        requireContext,
                        ChatbotFragmentAction(fragment, 2)
                    )
                    // The whole label is also clickable, through a DashboardClickListener of kind
                    // 1 that holds this binding and item.
                    helpBinding.helpLabel.setOnClickListener(
                        DashboardClickListener(1, binding, item)
                    )
                }
                return Unit
            }
            else -> {
                // Link handler passed to SpanUtils.setIconSpans
                val spannable = p1 as SpannableStringBuilder
                // Each URL span is replaced with one whose click hands the percent-decoded link to
                // this fragment's view model.
                val urlSpan = p2 as URLSpan
                val src = UrlSpanHelper
                src.replaceUrlSpan(spannable, urlSpan, null) { fragment.viewModel.onLinkClicked(Uri.decode(urlSpan.url)) }
                return Unit
            }
        }
    }
}
