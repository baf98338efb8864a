/*
 * Resumes getReachedGoalDescription: a description slot is kept here, and invokeSuspend saves the
 * result, sets the bit of Int.MIN_VALUE in flags, and calls the method again with a null argument
 * and itself.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReachedGoalDescriptionContinuation(
    val viewModel: ChatbotViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var description: String? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return viewModel.getReachedGoalDescription(null, this)
    }
}
