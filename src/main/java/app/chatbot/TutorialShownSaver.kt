package app.chatbot

import androidx.lifecycle.viewModelScope
import app.errors.ErrorHandlingSetup
import usersettings.LessonIntroData
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TutorialShownSaver(private val viewModel: ChatbotViewModelImpl) {

    /**
     * This is read through the view model on each access and is not captured once.
     */
    private val userSettingsRepository get() = viewModel.userSettingsRepository

    suspend fun save() {
        // Suspends until the settings update flow completes. Failures go through the view model's
        // error handling.
        viewModel.withErrorHandling(
            userSettingsRepository.update(mapOf(LessonIntroData.AI_CHATBOT_TOOLTIP_SHOWN to true)),
            ErrorHandlingSetup(viewModel, 3)
        ).collect()
    }

    /** A failed save is never retried in place. */
    val retryOnError: suspend (FlowCollector<*>, Throwable) -> Boolean = { _, _ -> false }

    /** Starts the save again in the view model's scope after it failed. */
    val onError: suspend (Throwable) -> Unit = {
        viewModel.viewModelScope.launch { save() }
    }
}
