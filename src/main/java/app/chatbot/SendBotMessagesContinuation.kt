/*
 * Holds values for sendBotMessagesToMessageList between calls. When it is given a result, it
 * stores that result, marks its state and calls that method again with itself.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl

/** Suspended state of [ChatbotViewModelImpl.sendBotMessagesToMessageList]. */
@Rb.e_2(
    c = "com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl",
    f = "ChatbotViewModelImpl.kt",
    l = [593, 595, 600],
    m = "sendBotMessagesToMessageList"
)
class SendBotMessagesContinuation(
    @JvmField val outerViewModel: ChatbotViewModelImpl,
    continuation: Rb.c_2?
) : Rb.c_2(continuation) {
    /**
     * No field from here down is written in this class; only result and state change below.
     */
    @JvmField var viewModel: ChatbotViewModelImpl? = null
    @JvmField var botMessages: List<*>? = null
    @JvmField var messages: List<*>? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var lastMessage: Message? = null
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
    @JvmField var result: Any? = null
    @JvmField var state: Int = 0

    override fun x(result: Any): Any? {
        this.result = result
        // Int.MIN_VALUE is OR-ed in, so the low bits stay and the sign bit is added; for example,
        // state 2 becomes -2147483646.
        state = state or Int.MIN_VALUE
        // The two leading arguments are null; the only data passed back is this object.
        return outerViewModel.sendBotMessagesToMessageList(null, null, this)
    }
}
