/*
 * Click listener that passes the captured chat item, cast to a suggestion item, to the chatbot
 * view model. The cast runs on each click, so a non-suggestion item throws ClassCastException
 * then.
 */
package app.chatbot;

import android.view.View;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

public final class ChatbotSuggestionClick implements View.OnClickListener {
    public final ChatbotFragment fragment;
    public final ChatItem item;

    public ChatbotSuggestionClick(ChatItem item, ChatbotFragment fragment) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.getViewModel().onSuggestionClicked((SuggestionItem) item);
    }
}
