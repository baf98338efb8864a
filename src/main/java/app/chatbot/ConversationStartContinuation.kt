/*
 * Resumes getConversationStartMessage on the stored view model: the incoming result is kept in
 * result, flags gets its highest bit set, and the call receives only this continuation.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConversationStartContinuation(
    val viewModel: ChatbotViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var previous: ChatbotViewModelImpl? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return viewModel.getConversationStartMessage(this)
    }
}
