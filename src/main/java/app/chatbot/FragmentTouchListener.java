/*
 * Touch listener for two fragments, selected by an integer kind. Kind 0 hands the event to the
 * chatbot fragment's static help touch dispatcher and returns its result. Any other kind tells the
 * flash card view model about a touch-down and never consumes the event.
 */
package app.chatbot;

import android.view.MotionEvent;
import android.view.View;

import com.belriria.student.architecture.base.BaseFragment;
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    // Selects which fragment's touch handling is used.
    public final int kind;
    /**
     * Typed only as BaseFragment; the concrete fragment must match kind, or the cast throws
     * ClassCastException on the first touch.
     */
    public final BaseFragment fragment;

    public FragmentTouchListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                ChatbotFragment chatbotFragment = (ChatbotFragment) fragment;
                return ChatbotFragment.dispatchHelpTouch(chatbotFragment, motionEvent);
            default:
                FlashCardFragment flashCardFragment = (FlashCardFragment) fragment;
                if (motionEvent.getAction() == 0) {
                    flashCardFragment.getViewModel().onCardTouched();
                    return false;
                }
                return false;
        }
    }
}
