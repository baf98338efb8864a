/*
 * Pauses the lesson timer as a coroutine body with two states. State 0 wraps the timer's pause
 * flow with the view model's collectSafely and a ViewModelCallback built with code 3, then
 * collects it, suspending if collection does. State 1 only checks the resumed result. Any other
 * label throws, as does a failure carried in the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import handlers.ViewModelCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
        c = "com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl\$pauseLessonTimer\$1",
        f = "ChatbotViewModelImpl.kt",
        l = [1150],
        m = "invokeSuspend"
)
internal class PauseLessonTimerSuspendLambda(completion: Continuation<Any?>?,
                                             private val owner: ChatbotViewModelImpl) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before collection starts, 1 after; each instance made by create starts at 0.
     */
    private var label = 0

    override fun invoke(
            o1: CoroutineScope, o2: Continuation<Unit>): Any? = (create(
                o1, o2) as PauseLessonTimerSuspendLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PauseLessonTimerSuspendLambda(
            completion as Continuation<Any?>, owner
        ) as Continuation<Unit>

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when(label) {
            0 -> {
                o.getOrThrow()
                val viewModel = owner
                val collectSafely = viewModel.collectSafely(
                    viewModel.lessonTimer.pause(),
                    ViewModelCallback(viewModel, 3))
                // Set before collecting so that a resume after suspension lands in state 1 rather
                // than starting the pause again.
                label = 1
                if(FlowKt.collect(collectSafely, this) === coroutineSuspended) return coroutineSuspended
            }
            1 -> {
                o.getOrThrow()
            }
            else -> throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
