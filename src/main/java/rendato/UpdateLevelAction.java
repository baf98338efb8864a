/*
 * Captures a chosen level, a forced flag and the view model, and when invoked launches the
 * updateUserLevel job carrying all three.
 */
package rendato;

import com.belriria.student.feature.dashboard.level_chooser.RendaToActions;
import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import base.BaseViewModel;

public final class UpdateLevelAction implements Function1 {
    public final RendaToViewModelImpl chooser;
    public final boolean forced;
    public final int level;

    public UpdateLevelAction(RendaToViewModelImpl rendaToViewModelImpl, int level, boolean forced) {
        this.chooser = rendaToViewModelImpl;
        this.level = level;
        this.forced = forced;
    }

    /**
     * The argument must be an EventChannelListener, or the cast throws ClassCastException; Unit is
     * returned once the launch call returns.
     */
    @Override
    public final Object invoke(Object obj) {
        ((BaseViewModel.EventChannelListener) obj).launch("updateUserLevel", new RendaToActions.UpdateLevel(this.level, null, this.chooser, this.forced));
        return Unit.INSTANCE;
    }
}
