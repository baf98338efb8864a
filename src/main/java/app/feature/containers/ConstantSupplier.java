/*
 * Supplies one of three values by kind: one of two tooltip config singletons, or a state flow made
 * from the value false.
 */
package app.feature.containers;

import app.flow.MutableStateFlowFactory;
import app.tooltip.TooltipConfig;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TooltipConfig.ValidationSheetMiniGrammar.INSTANCE;
            case 1:
                // This branch calls the factory on each invoke, while the other branches return
                // the same INSTANCE every time.
                return MutableStateFlowFactory.create(false);
            default:
                return TooltipConfig.HomeUpdateNextLessonContinue.INSTANCE;
        }
    }
}
