/*
 * Touch listener that runs a callback on touch-down only when the text view has no selection, so a
 * touch that starts while text is selected triggers nothing. It never consumes the event.
 */
package app.chatbot;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class TextSelectionTouchListener implements View.OnTouchListener {
    public final TextView textView;
    public final Function0 action;

    public TextSelectionTouchListener(TextView textView, Function0 action) {
        this.textView = textView;
        this.action = action;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only run the action on a touch down while no text is selected.
        if (motionEvent.getAction() == 0 && textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
            action.invoke();
            return false;
        }
        return false;
    }
}
