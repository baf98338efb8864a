/*
 * Given an event-channel listener, launches the job that caseIndex selects on the captured view
 * model, casting the target to the view model type that case expects. Most cases start one named
 * job. Case 2 first sets the listener's group, and case 5 launches two jobs. A target of the wrong
 * type for its index throws ClassCastException on invoke.
 */
package app.feature.containers;

import base.BaseViewModel;
import app.chatbot.PauseLessonTimerErrorSuspendLambda;
import app.dashboard.learn.GetCurrentLevelInfoLambda;
import app.home.HomeViewModel;
import app.home.UpdateHomeTooltipLambda;
import app.lesson.GetLessonLambda;
import app.lesson.LessonSharedViewModel;

import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl;
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl;

import dashboard.practice.PracticeViewModel;
import dashboard.practice.UpdatePracticeTooltipLambda;

import login.AuthViewModel;
import login.TrialLoginPreparationLambda;
import login.TrialLoginStartedLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserSettingsUpdater implements Function1 {
    public final int caseIndex;
    public final BaseViewModel target;

    public UserSettingsUpdater(BaseViewModel target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    // caseIndex selects which view model job is launched on the listener
    @Override
    public final Object invoke(Object receiver) {
        int i = this.caseIndex;
        // The receiver must be an EventChannelListener, or the cast fails before any case runs.
        BaseViewModel.EventChannelListener listener = (BaseViewModel.EventChannelListener) receiver;
        switch (i) {
            case 0:
                listener.launchNamed("updateValidationSheetMiniGrammarTooltipShownUserSetting", new MiniGrammarTooltipErrorHandler((LessonItemContainerViewModel) this.target, null));
                return Unit.INSTANCE;
            case 1:
                listener.launchNamed("updatePracticeComponentsTooltipFlowShownUserSetting", new UpdatePracticeTooltipLambda((PracticeViewModel) this.target, null));
                return Unit.INSTANCE;
            case 2:
                // Only this case sets a group, and it does so before the launch below.
                listener.setGroup("learnFragmentGroup");
                listener.launchNamed("getCurrentLevelInfo", new GetCurrentLevelInfoLambda((LearnViewModelImpl) this.target, null));
                return Unit.INSTANCE;
            case 3:
                // The constructor argument order is reversed here compared with the other lambdas:
                // null comes first and the target second.
                listener.launchNamed("pauseLessonTimer", new PauseLessonTimerErrorSuspendLambda(null, (ChatbotViewModelImpl) this.target));
                return Unit.INSTANCE;
            case 4:
                listener.launchNamed("updateHomeUpdateComponentsTooltipFlowShownUserSetting", new UpdateHomeTooltipLambda((HomeViewModel) this.target, null));
                return Unit.INSTANCE;
            case 5:
                AuthViewModel authViewModel = (AuthViewModel) this.target;
                // The unnamed preparation job is launched first, then the named
                // onTrialLoginStarted job, both on the same AuthViewModel.
                listener.launch(new TrialLoginPreparationLambda(authViewModel, null));
                listener.launchNamed("onTrialLoginStarted", new TrialLoginStartedLambda(authViewModel, null));
                return Unit.INSTANCE;
            // Every index other than 0 to 5 lands here and treats the target as a
            // LessonSharedViewModel. For example, index 6 launches getLesson.
            default:
                listener.launchNamed("getLesson", new GetLessonLambda((LessonSharedViewModel) this.target, null));
                return Unit.INSTANCE;
        }
    }
}
