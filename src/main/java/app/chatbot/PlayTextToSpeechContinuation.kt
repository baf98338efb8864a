/*
 * Stores the suspended state of ChatbotViewModelImpl.playTextToSpeechAudioForMessage. Resuming
 * records the result, marks the label and re-enters that function with null text and this object
 * as its continuation. Whatever it returns, including the suspended marker, goes back to the
 * resumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
        c = "com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl",
        f = "ChatbotViewModelImpl.kt",
        l = [1045, 1047, 1059],
        m = "playTextToSpeechAudioForMessage"
)
internal class PlayTextToSpeechContinuation(private val owner: ChatbotViewModelImpl,
                                            completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    /**
     * Public slots the function can use across suspensions to keep the view model, the message
     * text, the chatbot, the result and its label.
     */
    var viewModel: ChatbotViewModelImpl? = null

    var text: String? = null

    var chatbot: Chatbot? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        return owner.playTextToSpeechAudioForMessage(null, this)
    }
}
