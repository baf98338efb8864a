/*
 * Supplies the chatbot screen's own view model, held by the chatbot fragment. get resolves the
 * fragment and delegates to the static helper. The helper looks up a ChatbotViewModelImpl in that
 * fragment's ViewModelStore and returns it as ChatbotViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl

class ChatbotViewModelFactory(
    private val providerProvider: javax.inject.Provider<ChatbotViewModelImpl>,
    private val fragmentProvider: javax.inject.Provider<ChatbotFragment>,
    private val module: ChatbotModule,
) : dagger.internal.Factory<ChatbotViewModel> {

    override fun `get`(): ChatbotViewModel = provideChatbotViewModel(module, fragmentProvider.`get`(), providerProvider)

    companion object {

        @JvmStatic
        fun provideChatbotViewModel(
            module: ChatbotModule,
            fragment: ChatbotFragment,
            provider: javax.inject.Provider<ChatbotViewModelImpl>,
        ): ChatbotViewModel {
            // The fragment-scoped store keeps one ChatbotViewModelImpl per fragment. The provider
            // is only asked for a new one when none is stored yet, and checkNotNullFromProvides
            // throws NullPointerException on a null result.
            val vm: ChatbotViewModel = ViewModelProvider(fragment, ViewModelFactoryAdapter(provider))
                .get(ChatbotViewModelImpl::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
