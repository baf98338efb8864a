/*
 * Captures a view model, a consent flag and a loading-state callback. When invoked with an
 * event-channel listener, it starts a named job that updates the consent user setting with those
 * captured values.
 */
package app.choicedialog;

import base.BaseViewModel;

import com.belriria.student.feature.choice_dialog.ChoiceDialogViewModel;
import com.belriria.student.feature.choice_dialog.UpdateConsentSettingsLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentUpdateAction implements Function1 {
    public final ChoiceDialogViewModel presenter;
    public final boolean enabled;
    public final LoadingState callback;

    public ConsentUpdateAction(ChoiceDialogViewModel presenter, boolean enabled, LoadingState callback) {
        this.presenter = presenter;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a BaseViewModel.EventChannelListener, or the cast throws
        // ClassCastException.
        BaseViewModel.EventChannelListener listener = (BaseViewModel.EventChannelListener) receiver;
        boolean enabled = this.enabled;
        LoadingState callback = this.callback;
        ChoiceDialogViewModel presenter = this.presenter;
        // Every invoke launches a new job built from the same captured values, so invoking twice
        // starts two updates.
        listener.launchNamed("updateConsentUserSettings", new UpdateConsentSettingsLambda(presenter, enabled, callback, null));
        return Unit.INSTANCE;
    }
}
