/*
 * Routes a view click to one of three handlers, chosen by an integer kind fixed at construction.
 * The receiver and its argument are held as untyped Objects and cast only when a click arrives.
 * Kind 0 reports a chat message's id to the chatbot view model, kind 1 calls a function with the
 * argument, and other kinds report a view holder's item to the SoldeLioFragment view model.
 */
package app.chatbot;

import android.view.View;

import recycler.BindingViewHolder;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment;

import kotlin.jvm.functions.Function1;

public final class ChatbotClickListener implements View.OnClickListener {
    // Selects which click action is performed.
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here, so a mismatched kind, target and argument only shows up on the
     * first click.
     */
    public ChatbotClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 needs a ChatbotFragment and a ChatMessageItem, 1 a Function1 and a
        // LanguageCodeResolver, and any other kind a SoldeLioFragment and a
        // BindingViewHolder; mismatches throw ClassCastException.
        switch (kind) {
            case 0:
                ChatbotFragment chatbotFragment = (ChatbotFragment) target;
                ChatMessageItem message = (ChatMessageItem) argument;
                chatbotFragment.getViewModel().onMessageClicked(message.getMessageId());
                return;
            case 1:
                ((Function1) target).invoke((LanguageCodeResolver) argument);
                return;
            default:
                SoldeLioFragment soldeLioFragment = (SoldeLioFragment) target;
                BindingViewHolder bindingViewHolder = (BindingViewHolder) argument;
                soldeLioFragment.getViewModel().onItemClicked(bindingViewHolder.getItem());
                return;
        }
    }
}
