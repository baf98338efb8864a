/*
 * Answers a standard chatbot. Tutorial screens and goal and progress milestones are built locally,
 * and every other action is parsed from the repository response. The three tutorial answers form a
 * chain, because each offers a single help action whose control action produces the next step. The
 * chain runs from the first part to the second part, then the goals tutorial, then
 * START_CONVERSATION. START_CONVERSATION has no local factory, so it goes to the repository. Help
 * action labels are resolved at construction and read by the companion builders each time they
 * answer.
 */
package app.chatbot.reply

import app.chatbot.ChatControlAction
import app.chatbot.ChatbotAnswer
import app.chatbot.ConversationPhase
import app.chatbot.ResponseHelpAction
import app.chatbot.model.StandardChatbotResponseModel
import chatbotrepository.StandardChatbotRepository
import app.classroom.assignments.RecyclerScrollHandler
import resources.ResourceProvider
import user.UserRepository
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.user.User

class StandardChatbotReplier(
    userRepository: UserRepository,
    chatbotRepository: StandardChatbotRepository,
    chatbot: StandardChatbot,
    resourceProvider: ResourceProvider
): BaseChatbotReplier<StandardChatbot, StandardChatbotResponseModel>(

    userRepository,
    chatbotRepository,

    chatbot,
    resourceProvider
) {
    private val helpActionForTutorialFirstPart = listOf(
        createFormattedAction(
            messageResId = R.string.quick_start_chat,
            ChatControlAction.SHOW_FEATURE_TUTORIAL_SECOND_PART
        )
    )

    private val helpActionForTutorialSecondPart = listOf(
        createFormattedAction(
            messageResId = R.string.activity_chatbot_help_action_learn_more,
            ChatControlAction.SHOW_GOALS_TUTORIAL
        )
    )

    private val helpActionForGoalsTutorial = listOf(
        createFormattedAction(
            messageResId = R.string.activity_chatbot_tutorial_feature_status_help_action,
            ChatControlAction.START_CONVERSATION
        )
    )

    /**
     * Each entry holds this replier, which it only stores or uses when invoked. It must keep the
     * function type expected by the base map, since reply calls every entry with the user, the
     * progress and the chatbot.
     */
    override val chatbotAnswerFactoryByChatControlAction: Map<ChatControlAction, (User, Int, StandardChatbot) -> ChatbotAnswer> = mapOf(
        ChatControlAction.GOALS_REACHED to ReplyAction(this, 0) as (User, Int, StandardChatbot) -> ChatbotAnswer,
        ChatControlAction.MAX_PROGRESS_REACHED to MaxProgressReplyAction(this),
        ChatControlAction.GOALS_AND_PROGRESS_REACHED to RecyclerScrollHandler(this, 1) as (User, Int, StandardChatbot) -> ChatbotAnswer,
        ChatControlAction.SHOW_FEATURE_TUTORIAL_FIRST_PART to { user: User, progress: Int, chatbot: StandardChatbot ->
            createFirstTutorialAnswer(
                this,
                resourceProvider,
                user,
                progress,
                chatbot
            )
        },
        ChatControlAction.SHOW_FEATURE_TUTORIAL_SECOND_PART to { user: User, progress: Int, chatbot: StandardChatbot ->
            createSecondTutorialAnswer(
                this,
                resourceProvider,
                user,
                progress,
                chatbot
            )
        },
        ChatControlAction.SHOW_GOALS_TUTORIAL to GoalsTutorialReplyAction(this)
    )

    override fun getString(messageResId: Int) = when (messageResId) {
        R.string.activity_chatbot_tutorial_feature_status_line_2 -> resourceProvider.getFormattedString(
            messageResId,
            chatbot.goals[0].name,
            chatbot.goals[1].name,
            chatbot.goals[2].name
        )
        else -> resourceProvider.getString(messageResId)
    }

    /**
     * Server answers are always BOT_ROUND. The message text is split by parseMessages and help
     * action labels are trimmed. Progress, suggestions and exercise pass through from the model.
     */
    override fun buildAnswerFromModel(model: StandardChatbotResponseModel): ChatbotAnswer {
        return ChatbotAnswer(
            model.message.parseMessages(chatbot),
            model.progress,
            model.helpActions.map { ResponseHelpAction(it.text.trim(), it.action) },
            model.suggestions,
            conversationPhase = ConversationPhase.BOT_ROUND,
            exercise = model.exercise
        )
    }

    companion object {
        /**
         * Picks the tutorial text by the chatbot's target parent language. Only EN, FR, DE, HU and
         * ES have one, and any other language throws IllegalArgumentException. The texts go in as
         * messageTexts, so the empty id list is ignored and each delay follows the text length.
         */
        private fun createFirstTutorialAnswer(
            replier: StandardChatbotReplier,
            resourceProvider: ResourceProvider,
            user: User,
            progressPercent: Int,
            chatbot: StandardChatbot
        ): ChatbotAnswer {
            val tutorialMessages = listOf(
                when (chatbot.targetLanguage.parentLanguageRes) {
                    LanguageRes.EN -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_en)
                    LanguageRes.FR -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_fr)
                    LanguageRes.DE -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_de)
                    LanguageRes.HU -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_hu)
                    LanguageRes.ES -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_es)
                    else -> throw IllegalArgumentException("There is no chatbot tutorial text for this language: ${chatbot.targetLanguage.parentLanguageRes}")
                },
                resourceProvider.getString(R.string.activity_chatbot_tutorial_progress)
            )
            return buildAnswer(
                replier,
                emptyList(),
                user,
                replier.helpActionForTutorialFirstPart,
                progressPercent,
                tutorialMessages,
                ConversationPhase.TUTORIAL
            )
        }

        /**
         * Applies the same language rule as the first part, but to the fourth of five messages.
         * Its help action leads to the goals tutorial.
         */
        private fun createSecondTutorialAnswer(
            replier: StandardChatbotReplier,
            resourceProvider: ResourceProvider,
            user: User,
            progressPercent: Int,
            chatbot: StandardChatbot
        ): ChatbotAnswer {
            val tutorialMessages = listOf(
                resourceProvider.getString(R.string.activity_chatbot_tutorial_you_can_always_ask),
                resourceProvider.getString(R.string.activity_chatbot_tutorial_achieve_most),
                resourceProvider.getString(R.string.activity_chatbot_tutorial_if_you_tell_us_encouragement),
                when (chatbot.targetLanguage.parentLanguageRes) {
                    LanguageRes.EN -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_you_have_pressed_en)
                    LanguageRes.FR -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_you_have_pressed_fr)
                    LanguageRes.DE -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_you_have_pressed_de)
                    LanguageRes.HU -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_you_have_pressed_hu)
                    LanguageRes.ES -> replier.resourceProvider.getString(R.string.activity_chatbot_tutorial_you_have_pressed_es)
                    else -> throw IllegalArgumentException("There is no chatbot tutorial text for this language: ${chatbot.targetLanguage.parentLanguageRes}")
                },
                resourceProvider.getString(R.string.activity_chatbot_tutorial_you_have_pressed_earn)
            )
            return buildAnswer(
                replier,
                emptyList(),
                user,
                replier.helpActionForTutorialSecondPart,
                progressPercent,
                tutorialMessages,
                ConversationPhase.TUTORIAL
            )
        }

        fun createGoalsTutorialAnswer(replier: StandardChatbotReplier, user: User, chatbot: StandardChatbot) = buildAnswer(
            replier,
            listOf(
                R.string.activity_chatbot_tutorial_feature_status_line_1,
                R.string.activity_chatbot_tutorial_feature_status_line_2,
                R.string.activity_chatbot_tutorial_feature_status_line_3,
                R.string.activity_chatbot_tutorial_feature_status_line_4
            ),
            user,
            helpActions = replier.helpActionForGoalsTutorial,
            progress = 0,
            conversationPhase = ConversationPhase.TUTORIAL
        )
    }
}
