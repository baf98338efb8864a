/*
 * Supplies the shared singleton tooltip configuration for the chatbot expressions panel each time
 * it is invoked.
 */
package app.chatbot;

import app.tooltip.TooltipConfig;

import kotlin.jvm.functions.Function0;

public final class ChatbotDefaultSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return TooltipConfig.AiChatbotExpressionsPanel.INSTANCE;
    }
}
