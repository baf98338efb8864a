/*
 * Turns an outgoing chat message into exactly one chatbot answer, built either on the device or
 * from a repository response. reply first looks the message's control action up in the subclass's
 * factory map. A hit builds the answer locally, usually through buildAnswer. A miss asks the
 * repository and passes the response to buildAnswerFromModel. Both paths pace each message by its
 * text length, and parseMessages splits server text into text and image messages.
 */
package app.chatbot.reply

import app.chatbot.ChatControlAction
import app.chatbot.ChatMessage
import app.chatbot.ChatbotAnswer
import app.chatbot.ConversationPhase
import app.chatbot.FormattedHelpAction
import app.chatbot.HelpAction
import app.chatbot.MessageType
import app.chatbot.OutgoingMessage
import app.chatbot.model.ChatbotResponseModel
import chatbotrepository.ChatbotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resources.ResourceProvider
import app.text.toPlainText
import user.UserRepository
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.User
import kotlin.math.max

abstract class BaseChatbotReplier<T : Chatbot, M : ChatbotResponseModel>(
    val userRepository: UserRepository,
    val chatbotRepository: ChatbotRepository<T>,
    val chatbot: T,
    val resourceProvider: ResourceProvider
): ChatbotReplier {

    /**
     * Labels are resolved once, when the replier is built; this works because the constructor's
     * resourceProvider is assigned before body initializers run.
     */
    val helpActionsIfProgressNotMaxedOut = listOf(
        createAction(R.string.chatbot_help_action_continue, ChatControlAction.CONTINUE),
        createAction(R.string.chatbot_help_action_close, ChatControlAction.CLOSE),
    )

    /**
     * Offered by the MAX_PROGRESS_REACHED answer in place of continue.
     */
    val helpActionsIfProgressMaxedOut = listOf(
        createAction(R.string.chatbot_help_action_restart_progress, ChatControlAction.RESTART),
        createAction(R.string.chatbot_help_action_close, ChatControlAction.CLOSE),
    )

    /**
     * The flow is cold: each collection fetches the user again and emits one answer. Exceptions
     * from the user or chatbot repository reach the collector.
     */
    final override fun reply(outgoingMessage: OutgoingMessage, progress: Int, sessionId: String): Flow<ChatbotAnswer> {
        return flow {
            val user = userRepository.getUser()
            val createLocalAnswer = chatbotAnswerFactoryByChatControlAction[outgoingMessage.chatControlerAction]
            if (createLocalAnswer != null) {
                emit(createLocalAnswer(user, progress, chatbot))
            } else {
                val model = chatbotRepository.continueConversation(
                    sessionId = sessionId,
                    chatControlerAction = outgoingMessage.chatControlerAction,
                    message = outgoingMessage.text
                )
                emit(buildAnswerFromModel(model as M))
            }
        }
    }

    fun createAction(messageResId: Int, action: ChatControlAction): HelpAction {
        return HelpAction(resourceProvider.getString(messageResId), action)
    }

    fun createFormattedAction(messageResId: Int, action: ChatControlAction, vararg formatArgs: Any?): FormattedHelpAction {
        return FormattedHelpAction(
            resourceProvider.getFormattedString(messageResId, *formatArgs.map { it as Any }.toTypedArray()),
            action,
            showForever = false
        )
    }

    open val delayPerCharacter: Long
        get() = 28L

    /**
     * Control actions answered without a repository call. Each value receives the user, the
     * current progress and the chatbot. Any action missing from the map is sent to the repository
     * by reply.
     */
    abstract val chatbotAnswerFactoryByChatControlAction: Map<ChatControlAction, (User, Int, T) -> ChatbotAnswer>

    companion object {
        /**
         * Builds an answer locally, either from string resources or from ready message texts.
         */
        fun <T : Chatbot, M : ChatbotResponseModel> buildAnswer(
            replier: BaseChatbotReplier<T, M>,
            messageResIds: List<Int> = emptyList(),
            user: User,
            helpActions: List<HelpAction>,
            progress: Int,
            messageTexts: List<String>? = null,
            conversationPhase: ConversationPhase,
            delay: Long? = null,
            messageType: MessageType = MessageType.Text
        ): ChatbotAnswer {
            val delayToUse = delay
            // When messageTexts is non-null it wins and messageResIds is ignored. Ids go through
            // the replier's getString, so subclass overrides apply.
            val messages = (messageTexts ?: messageResIds.map { replier.getString(it) }).map {
                // With no explicit delay, the wait is delayPerCharacter times the plain-text
                // length, but never below 1000. With the default 28, a 20-character line gives
                // 560, raised to 1000; a 50-character line gives 1400. The !! on the user's source
                // language throws if it is unset.
                ChatMessage(
                    content = it,
                    messageType = messageType,
                    delayBeforeDisplaying = delayToUse ?: max(replier.delayPerCharacter * toPlainText(it).length, 1000L),
                    partnerImageUrl = replier.chatbot.partnerImageUri,
                    languageResponse = TargetLanguage(
                        parentLanguageRes = user.sourceLanguage!!.languageRes,
                        courses = emptyList(),
                        isTrainingEnabled = true
                    ),
                    isFromUser = false
                )
            }
            return ChatbotAnswer(messages, progress, helpActions, emptyList(), conversationPhase)
        }
    }

    /**
     * You can override this to implement custom behaviour.
     */
    open fun getString(messageResId: Int): String = resourceProvider.getString(messageResId)

    /**
     * Drops blank pieces after splitting on <br />. A piece containing <url> becomes an image
     * message with no delay: the url tags and backslashes are stripped and the rest is trimmed.
     * For example, " Hi<br /><br /><url>a\/b.png</url>" yields the text "Hi" and the image
     * "a/b.png". Unlike buildAnswer, it takes the language from the chatbot.
     */
    fun String.parseMessages(chatbot: Chatbot) = trim()
        .split("<br />")
        .filter(String::isNotBlank)
        .map { message ->
            val isImage = message.contains("<url>")
            if (isImage) {
                val imageUrl = message
                    .replace("<url>", "")
                    .replace("</url>", "")
                    .replace("\\", "")

                ChatMessage(
                    partnerImageUrl = chatbot.partnerImageUri,
                    messageType = MessageType.Image,
                    imageUrl = imageUrl.trim(),
                    delayBeforeDisplaying = 0L,
                    languageResponse = chatbot.targetLanguage,
                    isFromUser = false
                )
            } else {
                val dt = message.trim()
                ChatMessage(
                    partnerImageUrl = chatbot.partnerImageUri,
                    content = dt,
                    delayBeforeDisplaying = max(delayPerCharacter * toPlainText(dt).length, 1000L),
                    languageResponse = chatbot.targetLanguage,
                    messageType = MessageType.Text,
                    isFromUser = false
                )
            }
        }

    /**
     * Receives the repository response on the remote path of reply.
     */
    abstract fun buildAnswerFromModel(model: M) : ChatbotAnswer
}
