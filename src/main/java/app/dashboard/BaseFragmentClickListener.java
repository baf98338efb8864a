/*
 * Dispatches a click on a BaseFragment by an int fixed at construction. Value 0 finishes the
 * activity hosting an expression list fragment, and any other value hands the click to the chatbot
 * view model.
 */
package app.dashboard;

import android.view.View;

import com.belriria.student.architecture.base.BaseFragment;
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment;

public final class BaseFragmentClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int actionType;

    public BaseFragmentClickListener(BaseFragment baseFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        // The fragment must match actionType, or the cast throws ClassCastException at click time.
        // The clicked view itself is never read.
        switch (this.actionType) {
            case 0:
                ((ExpressionListFragment) fragment).requireActivity().finish();
                return;
            default:
                {
                    // Static read of ChatbotFragment; the value itself is not used.
                    int classMarker = ChatbotFragment.classMarker;
                    ((ChatbotFragment) fragment).getViewModel().onChatbotClicked();
                    return;
                }
        }
    }
}
