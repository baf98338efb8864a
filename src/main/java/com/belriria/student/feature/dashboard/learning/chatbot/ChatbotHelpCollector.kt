package com.belriria.student.feature.dashboard.learning.chatbot

import androidx.core.view.isVisible
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens and closes the help panel with its entries as the view model asks. */
class ChatbotHelpCollector(
    private val fragment: ChatbotFragment,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.helpOpen.collect { open ->
            fragment.binding.helpRecyclerView.isVisible = open
            if (open) fragment.binding.helpContainer.transitionToEnd() else fragment.binding.helpContainer.transitionToStart()
        }
    }
}
