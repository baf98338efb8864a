/*
 * No-argument callback whose integer kind selects its action. Kind 0 sends the id of the captured
 * expression item to the chatbot view model and returns Unit. Any other kind calls a static helper
 * with the receiver and a Context and returns its result unchanged.
 */
package app.chatbot;

import android.content.Context;

import com.appsflyer.internal.AFb1vSDK;
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    // Selects which action invoke() performs.
    public final int kind;
    /**
     * Cast according to kind on each invoke, so for kind 0 it must be a ChatbotFragment.
     */
    public final Object receiver;
    public final Object argument;

    public SwitchAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ChatbotFragment chatbotFragment = (ChatbotFragment) receiver;
                ExpressionItem expressionItem = (ExpressionItem) argument;
                chatbotFragment.getViewModel().onExpressionSelected(expressionItem.getExpressionId());
                return Unit.INSTANCE;
            default:
                return AFb1vSDK.a((AFb1vSDK) receiver, (Context) argument);
        }
    }
}
