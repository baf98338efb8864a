/*
 * Resumes copyConsideringAnimationState: invokeSuspend saves the result and ORs Int.MIN_VALUE into
 * flags, so 0 becomes -2147483648, then calls the method again with a null first argument and
 * itself.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CopyAnimationContinuation(
    val viewModel: ChatbotViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var current: Any? = null
    var copy: Any? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return viewModel.copyConsideringAnimationState(null, this)
    }
}
