/*
 * Reacts to a Throwable by playing text-to-speech for the stored string again through the owner.
 * It runs in two states. State 0 calls playTextToSpeechAudioForMessage with str and this object as
 * the continuation. State 1 finishes once that call resumes, rethrowing any failure it carries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl\$playTextToSpeechAudioForMessage\$2\$1",
    f = "ChatbotViewModelImpl.kt",
    l = [1056],
    m = "invokeSuspend"
)
internal class PlayTextToSpeechErrorSuspendLambda(
    private val owner: ChatbotViewModelImpl,
    private val str: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Throwable, Continuation<Unit>, Any?> {
    private var label = 0

    /**
     * Each invoke creates a new copy with the same owner and string, so separate errors never
     * share label state.
     */
    override fun invoke(
            o1: Throwable, o2: Continuation<Unit>): Any? = (create(
                o1, o2) as PlayTextToSpeechErrorSuspendLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PlayTextToSpeechErrorSuspendLambda(
            owner, str, completion as Continuation<Any?>
        ) as Continuation<Unit>

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when(label) {
            0 -> {
                o.getOrThrow()
                // Set before the call so that, if playback suspends, the later resume skips the
                // call and only checks the result.
                label = 1
                if(owner.playTextToSpeechAudioForMessage(str, this) === coroutineSuspended) return coroutineSuspended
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
