/*
 * Touch listener that forwards every event to the fragment's static help-container touch handler,
 * together with two float holders, the fragment and an object holder. The same holder instances
 * are passed on each event, so anything the handler writes into them persists between events. It
 * always returns false, so the event is never consumed here.
 */
package app.chatbot;

import kotlin.jvm.internal.Ref;

import android.view.MotionEvent;
import android.view.View;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

public final class ChatbotTouchHandler implements View.OnTouchListener {
    public final Ref.FloatRef first;
    public final Ref.FloatRef second;
    public final ChatbotFragment fragment;
    public final Ref.ObjectRef callback;

    public ChatbotTouchHandler(Ref.FloatRef first, Ref.FloatRef second, ChatbotFragment fragment, Ref.ObjectRef callback) {
        this.first = first;
        this.second = second;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ChatbotFragment.onHelpContainerTouch(first, second, this.fragment, this.callback, motionEvent);
        return false;
    }
}
