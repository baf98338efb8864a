/*
 * Two-way link between the input bar's text field and the view model's inputText: each edit is
 * written into inputText, and each collected value is written back into the field.
 */
package chatbotui

import androidx.core.widget.doAfterTextChanged
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the input bar's text and the view model's in step, both ways. */
class ChatbotInputCollector(
    private val fragment: ChatbotFragment,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val textInput = fragment.binding.contentInput.textInput
        val inputText = fragment.viewModel.inputText
        // A null Editable becomes an empty string, so this listener never writes null.
        textInput.doAfterTextChanged { inputText.value = it?.toString().orEmpty() }
        // Equal text is skipped, which breaks the loop where setText fires the listener above, and
        // leaves the user's cursor alone; collect suspends until the flow completes.
        inputText.collect { text -> if (textInput.text.toString() != text) textInput.setText(text) }
    }
}
