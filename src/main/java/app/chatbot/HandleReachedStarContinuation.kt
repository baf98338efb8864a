/*
 * Holds the suspended state of ChatbotViewModelImpl.handleReachedStar and resumes it. On resume it
 * saves the result, marks the label and calls handleReachedStar again with itself as the
 * continuation. Whatever that call returns, including the suspended marker, goes back to whoever
 * resumed it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl",
    f = "ChatbotViewModelImpl.kt",
    l = [746, 756, 759],
    m = "handleReachedStar"
)
internal class HandleReachedStarContinuation(private val owner: ChatbotViewModelImpl,
                                             completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    /**
     * Public slots that handleReachedStar can use to keep the view model, the reached star, the
     * result and its progress label across suspensions.
     */
    var viewModel: ChatbotViewModelImpl? = null

    var reachedStar: ReachedStar? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        return owner.handleReachedStar(null, this)
    }
}
