package app.errors

import app.chatbot.TutorialShownSaver
import base.BaseViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl

/**
 * How a chatbot job's failure is handled. [kind] 3 is the saving of the tutorial-shown flag, which
 * the learner can retry from the shown error.
 */
class ErrorHandlingSetup(
    private val viewModel: ChatbotViewModelImpl,
    private val kind: Int
) : (BaseViewModel.EventChannelListener) -> Unit {
    override fun invoke(listener: BaseViewModel.EventChannelListener) {
        if (kind == 3) listener.retry("saveTutorialShown") { TutorialShownSaver(viewModel).save() }
    }
}
