/*
 * Continuation for addExerciseMessageToMessageList that holds a view model, text, message list and
 * flow; on resume, invokeSuspend saves the result, ORs Int.MIN_VALUE into step, and calls the
 * method again with null and itself.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AddExerciseMessageContinuation(
    val owner: ChatbotViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var viewModel: ChatbotViewModelImpl? = null
    var text: String? = null
    var messages: ArrayList<Any?>? = null
    var flow: Any? = null
    var result: Any? = null
    var step: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        step = step or Int.MIN_VALUE
        return owner.addExerciseMessageToMessageList(null, this)
    }
}
