package app.choicedialog

import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** Hands the option picked in the chat's choice dialog to its view model. */
class ChoiceResultCallback(private val fragment: ChatbotFragment, private val kind: Int) : (Choice) -> Unit {
    override fun invoke(choice: Choice) = fragment.viewModel.onOptionSelected(choice)
}
