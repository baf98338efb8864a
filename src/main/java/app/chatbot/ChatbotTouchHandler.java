package app.chatbot;

import Zb.G_2;

import Zb.J_2;

import android.view.MotionEvent;
import android.view.View;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

public final class ChatbotTouchHandler implements View.OnTouchListener {
    public final G_2 first;
    public final G_2 second;
    public final ChatbotFragment fragment;
    public final J_2 callback;

    public ChatbotTouchHandler(G_2 first, G_2 second, ChatbotFragment fragment, J_2 callback) {
        this.first = first;
        this.second = second;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // All handling is delegated to the fragment; the touch is always left unconsumed, so the
        // view's own handling still runs.
        ChatbotFragment.onHelpContainerTouch(first, second, this.fragment, this.callback, motionEvent);
        return false;
    }
}
