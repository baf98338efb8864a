/*
 * Runs the work started when a chatbot is ready, as a coroutine body with two states. It first
 * asks the owner's audio player to play text for the chatbot's target language. It then awaits
 * loadChatbotState and applies the loaded state to the view model. create copies the lambda with
 * the same owner and chatbot, and invoke makes such a copy and runs it from state 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl\$onChatbotReady\$1",
    f = "ChatbotViewModelImpl.kt",
    l = [348],
    m = "invokeSuspend"
)
internal class OnChatbotReadySuspendLambda(
    private val owner: ChatbotViewModelImpl,
    private val chatbot: Chatbot,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Kept across the suspension so that state 1 finishes on the same view model.
     */
    lateinit var viewModel: ChatbotViewModelImpl

    private var label = 0

    override fun invoke(
            o1: CoroutineScope, o2: Continuation<Unit>): Any? = (create(
                o1, o2) as OnChatbotReadySuspendLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        OnChatbotReadySuspendLambda(
            owner, chatbot, completion as Continuation<Any?>
        ) as Continuation<Unit>

    override fun invokeSuspend(o3: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val viewModel: ChatbotViewModelImpl
        val state: Any?
        when(label) {
            0 -> {
                o3.getOrThrow()
                val owner2: ChatbotViewModelImpl = owner
                owner2.audioPlayer.playText(
                    chatbot.targetLanguage,
                    true,
                    600
                )
                this.viewModel = owner2
                // Set before the call so that, if loadChatbotState suspends, the later resume
                // enters state 1 instead of replaying the audio.
                label = 1
                val loaded = owner2.loadChatbotState(this)
                // If loading finished without suspending, the state is applied right away in this
                // same call.
                if (loaded === coroutineSuspended) return coroutineSuspended
                viewModel = owner2
                state = loaded
            }
            1 -> {
                viewModel = this.viewModel
                // On resume the loaded state arrives as the result; a failed load rethrows here.
                state = o3.getOrThrow()
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine")
        }
        viewModel.applyChatbotState(state as ChatbotState, true)
        return Unit
    }
}
