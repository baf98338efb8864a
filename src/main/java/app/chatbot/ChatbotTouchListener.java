/*
 * Touch listener that notifies the chatbot view model on each touch-down event (action 0,
 * MotionEvent.ACTION_DOWN). It returns false for every event, so the view's own touch handling
 * still runs.
 */
package app.chatbot;

import android.view.MotionEvent;
import android.view.View;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

public final class ChatbotTouchListener implements View.OnTouchListener {
    public final ChatbotFragment fragment;

    public ChatbotTouchListener(ChatbotFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            fragment.getViewModel().onChatTouched();
            return false;
        }
        return false;
    }
}
