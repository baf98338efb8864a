package app.chatbot.reply

import app.chatbot.ChatbotAnswer
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import com.belriria.student.model.user.User

/** The local answer for SHOW_GOALS_TUTORIAL: the chatbot's goals, then the way into the conversation. */
class GoalsTutorialReplyAction(
    val standardReplier: StandardChatbotReplier
) : (User, Int, StandardChatbot) -> ChatbotAnswer {

    override fun invoke(user: User, progress: Int, chatbot: StandardChatbot): ChatbotAnswer =
        StandardChatbotReplier.createGoalsTutorialAnswer(standardReplier, user, chatbot)
}
