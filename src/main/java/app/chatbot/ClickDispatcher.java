/*
 * Click listener whose integer kind, fixed at construction, selects one of three actions on an
 * untyped target. Kind 0 runs a chat send action, kind 1 reports a back click to the pro details
 * view model, and any other kind reports a close click to the terms and conditions view model.
 */
package app.chatbot;

import android.view.View;

import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment;
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click action is performed.
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target is cast only on click, so a kind and target mismatch throws
        // ClassCastException then.
        switch (this.kind) {
            case 0:
                ((ChatbotSendAction) target).invoke();
                return;
            case 1:
                ProDetailsFragment proDetailsFragment = (ProDetailsFragment) target;
                proDetailsFragment.getViewModel().onBackClicked();
                return;
            default:
                TermsAndConditionsFragment termsAndConditionsFragment = (TermsAndConditionsFragment) target;
                termsAndConditionsFragment.getViewModel().onCloseClicked();
                return;
        }
    }
}
