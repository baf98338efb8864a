/*
 * Callback that hides a user message's progress view, then tells the chatbot view model which
 * suggestion was hidden, using the captured state's id. It returns Unit, as a no-result Kotlin
 * function.
 */
package app.chatbot;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

import choice.dialog.binding.ItemChatbotUserMessageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatbotHideProgressAction implements Function0 {
    public final ItemChatbotUserMessageBinding binding;
    public final ChatbotFragment fragment;
    public final SuggestionItem state;

    public ChatbotHideProgressAction(ItemChatbotUserMessageBinding binding, ChatbotFragment fragment, SuggestionItem state) {
        this.binding = binding;
        this.fragment = fragment;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 4 is View.INVISIBLE, so the hidden view keeps its layout space.
        binding.progressView.setVisibility(4);
        fragment.getViewModel().onSuggestionHidden(state.getSuggestionId());
        return Unit.INSTANCE;
    }
}
