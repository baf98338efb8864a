/*
 * Callback for a tapped chat item: it treats the item as a chat message and reports the message id
 * to the chatbot view model only when that message is clickable. It returns Unit either way.
 */
package app.chatbot;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatbotSendAction implements Function0 {
    public final ChatItem item;
    public final ChatbotFragment fragment;

    public ChatbotSendAction(ChatItem item, ChatbotFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A non-message item throws ClassCastException here.
        ChatMessageItem message = (ChatMessageItem) this.item;
        if (message.isClickable()) {
            fragment.getViewModel().onMessageClicked(message.getMessageId());
        }
        return Unit.INSTANCE;
    }
}
