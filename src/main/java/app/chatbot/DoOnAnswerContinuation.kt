/*
 * Continuation for doOnChatbotAnswer, taking completion first, with answer, message and exercise
 * slots; on resume it stores the result, sets the top bit of flags, and calls the method again
 * with three nulls and itself.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DoOnAnswerContinuation(
    completion: Continuation<Any?>?,
    val owner: ChatbotViewModelImpl
) : ContinuationImpl(completion) {

    var viewModelCopy: ChatbotViewModelImpl? = null
    var answer: Any? = null
    var message: Any? = null
    var exercise: Any? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return owner.doOnChatbotAnswer(null, null, null, this)
    }
}
