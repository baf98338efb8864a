/*
 * Continuation object for addCorrectMessageToMessageFeedback: on resume, invokeSuspend stores the
 * result, sets the top bit of flags (so 1 becomes -2147483647), and calls that method again with
 * null, null, 0 and itself.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AddCorrectMessageContinuation(
    val owner: ChatbotViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var viewModel: ChatbotViewModelImpl? = null
    var message: String? = null
    var step: Int = 0
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return owner.addCorrectMessageToMessageFeedback(null, null, 0, this)
    }
}
