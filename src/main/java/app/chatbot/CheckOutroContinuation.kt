/*
 * Resumes checkIfOutroIsNeeded: invokeSuspend records the result, sets the sign bit of flags while
 * keeping its lower bits, and calls the method with this object as its continuation.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckOutroContinuation(
    val owner: ChatbotViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var viewModel: ChatbotViewModelImpl? = null
    var step: Int = 0
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return owner.checkIfOutroIsNeeded(this)
    }
}
