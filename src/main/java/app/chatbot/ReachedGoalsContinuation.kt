/*
 * Resumes getReachedGoals: invokeSuspend keeps the incoming result, sets the highest bit of flags,
 * and calls getReachedGoals with null and this continuation; this class never reads goals.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReachedGoalsContinuation(
    val viewModel: ChatbotViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var goals: Any? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return viewModel.getReachedGoals(null, this)
    }
}
