/*
 * Continuation for handleReachedGoals that keeps an iterator, current item, flow, and index, count
 * and total counters; on resume it stores the result, sets the sign bit of flags, and calls
 * handleReachedGoals again with null and itself.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleReachedGoalsContinuation(
    val viewModel: ChatbotViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var previous: ChatbotViewModelImpl? = null
    var value: Any? = null
    var iterator: Iterator<*>? = null
    var item: Any? = null
    var flow: Any? = null
    var index: Int = 0
    var count: Int = 0
    var total: Int = 0
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return viewModel.handleReachedGoals(null, this)
    }
}
