package com.belriria.student.feature.dashboard.learning.chatbot

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens and closes the help panel as the view model asks. */
class ChatbotHelpCollector(
    private val fragment: ChatbotFragment,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.helpOpen.collect { open ->
            val helpContainer = fragment.binding.helpContainer
            if (open) helpContainer.transitionToEnd() else helpContainer.transitionToStart()
        }
    }
}
