/*
 * Reacts to a Throwable from pausing the lesson timer by starting a new pause in the view model's
 * scope. It has no suspension point: it launches the new coroutine and returns Unit straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatbot

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@DebugMetadata(
    c = "com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl\$pauseLessonTimer\$1\$1\$1",
    f = "ChatbotViewModelImpl.kt",
    l = [],
    m = "invokeSuspend"
)
internal class PauseLessonTimerErrorSuspendLambda(
    completion: Continuation<Any?>?,
    private val owner: ChatbotViewModelImpl
) : SuspendLambda(2, completion), Function2<Throwable, Continuation<Unit>, Any?> {

    /**
     * invoke makes a fresh copy through create and runs it, so each error gets its own instance.
     */
    override fun invoke(
            o1: Throwable, o2: Continuation<Unit>): Any? = (create(
                o1, o2) as PauseLessonTimerErrorSuspendLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PauseLessonTimerErrorSuspendLambda(
            completion as Continuation<Any?>, owner
        ) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(o: Result<Any?>): Any? {
        o.getOrThrow()
        val viewModel = owner
        // Restarts pausing the lesson timer in the view model's scope.
        viewModel.viewModelScope.launch(
            block = PauseLessonTimerSuspendLambda(null, viewModel) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }
}
