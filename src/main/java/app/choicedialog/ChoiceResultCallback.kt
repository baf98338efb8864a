package app.choicedialog

import app.chatbot.ConversationPhase
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** Hands the choice made in the lesson's exit dialog over the chat to the lesson; staying resumes it, except in the tutorial. */
class ChoiceResultCallback(private val fragment: ChatbotFragment, private val kind: Int) : (Choice) -> Unit {
    override fun invoke(choice: Choice) {
        if (choice == Choice.STAY_IN_LESSON && fragment.viewModel.state.value != ConversationPhase.TUTORIAL) {
            fragment.sharedViewModel.onStayInLesson()
        }
        fragment.sharedViewModel.onExitDialogChoice(choice)
    }
}
