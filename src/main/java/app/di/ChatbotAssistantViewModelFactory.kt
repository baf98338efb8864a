/*
 * Supplies the chatbot's text-input view model, held by the chatbot fragment. Unlike the sibling
 * factories, get does the ViewModelProvider lookup itself rather than through a static helper.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import feature.userinput.UserInputViewModelImpl_Factory
import feature.userinput.TextInputViewModelContract
import feature.userinput.UserInputViewModel

class ChatbotAssistantViewModelFactory(
    private val module: ChatbotModule,
    private val fragmentProvider: javax.inject.Provider<ChatbotFragment>,
    providerProvider: UserInputViewModelImpl_Factory
) : dagger.internal.Factory<TextInputViewModelContract> {
    /**
     * The generated user-input factory is kept under the Provider<UserInputViewModel> type so it
     * can be handed to ViewModelFactoryAdapter below.
     */
    private val providerProvider: javax.inject.Provider<UserInputViewModel> = providerProvider

    override fun `get`(): TextInputViewModelContract {
        val fragment: ChatbotFragment = fragmentProvider.`get`()
        // Keyed by UserInputViewModel in the fragment's store, so the provider is only reached on
        // the first lookup for that fragment.
        val vm: TextInputViewModelContract = ViewModelProvider(
            fragment,
            ViewModelFactoryAdapter(providerProvider)
        ).get(UserInputViewModel::class.java)
        dagger.internal.Preconditions.checkNotNullFromProvides(vm)
        return vm
    }
}
