package app.chatbot;

import choice.dialog.binding.ChatbotSuggestionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatbotShowProgressAction implements Function0 {
    public final ChatbotSuggestionBinding binding;

    public ChatbotShowProgressAction(ChatbotSuggestionBinding binding) {
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 is View.VISIBLE; the hide action sets INVISIBLE.
        binding.progressView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
