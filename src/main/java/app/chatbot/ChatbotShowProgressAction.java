/*
 * Callback that makes a user message's progress view visible and returns Unit; it undoes the hide
 * action's invisibility.
 */
package app.chatbot;

import choice.dialog.binding.ItemChatbotUserMessageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatbotShowProgressAction implements Function0 {
    public final ItemChatbotUserMessageBinding binding;

    public ChatbotShowProgressAction(ItemChatbotUserMessageBinding binding) {
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 is View.VISIBLE.
        binding.progressView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
