/*
 * Holds the view model and a typing flow for sendTypingMessageToMessageList between calls, and
 * calls that method again with itself once it is given a result.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl

/** Suspended state of [ChatbotViewModelImpl.sendTypingMessageToMessageList]. */
@Rb.e_2(
    c = "com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl",
    f = "ChatbotViewModelImpl.kt",
    l = [613, 611],
    m = "sendTypingMessageToMessageList"
)
class SendTypingMessageContinuation(
    @JvmField val outerViewModel: ChatbotViewModelImpl,
    continuation: Rb.c_2?
) : Rb.c_2(continuation) {
    @JvmField var viewModel: ChatbotViewModelImpl? = null
    /**
     * This field and viewModel are not written in this class.
     */
    @JvmField var typingFlow: xd.h0_2<*>? = null
    @JvmField var result: Any? = null
    @JvmField var state: Int = 0

    override fun x(result: Any): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets the sign bit and keeps the low bits; for example, 1 becomes
        // -2147483647.
        state = state or Int.MIN_VALUE
        return outerViewModel.sendTypingMessageToMessageList(this)
    }
}
