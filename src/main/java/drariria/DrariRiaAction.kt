/*
 * Seven commands; the data variants carry the lesson id or chatbot the screen needs to open.
 */
package drariria

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot

/** What the lesson menu asks its screen to do. */
sealed class DrariRiaAction {
    data object Close : DrariRiaAction()
    data object Paywall : DrariRiaAction()
    data class OpenVocabulary(val lessonId: Long) : DrariRiaAction()
    data class OpenChatbot(val chatbot: Chatbot) : DrariRiaAction()
    data object ShowLoading : DrariRiaAction()
    data object ResetChat : DrariRiaAction()
    /**
     * Carries a Chatbot like OpenChatbot, but is a distinct case for the screen to handle.
     */
    data class OpenStandardChatbot(val chatbot: Chatbot) : DrariRiaAction()
}
