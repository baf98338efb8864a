/*
 * Wraps one of several view-model actions in a single Function1, picked by an index fixed at
 * construction. Case 0 ignores the invoke argument and works on an AssignmentsViewModel directly.
 * Every other case casts the argument to an EventChannelListener and launches a named job built on
 * the held view model. The receiver's runtime type must match what the chosen case casts it to, or
 * invoke throws ClassCastException.
 */
package app.classroom.assignments;

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModel;
import com.belriria.student.feature.onboarding.OnboardingFlows;
import com.belriria.student.feature.onboarding.OnboardingViewModel;

import dashboard.DashboardRefresh;
import dashboard.DashboardViewModel;

import deviceregistration.DeviceRegistration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tooltips.HomeTooltips;
import tooltips.TooltipSettings;

import base.BaseViewModel;

public final class ActionInvoker implements Function1 {
  /**
   * Picks the branch: 0 reloads assignments, 1 refreshes the user, 2 updates the tooltip setting,
   * 3 registers the device, and anything else runs onboarding.
   */
  public final int caseIndex;

  public final BaseViewModel receiver;

  public ActionInvoker(BaseViewModel baseViewModel, int caseIndex) {
    this.caseIndex = caseIndex;
    this.receiver = baseViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    // Any index outside 0 to 3 falls to the onboarding branch, so 4 and 7 behave the same.
    switch (this.caseIndex) {
      case 0:
        AssignmentsViewModel assignmentsViewModel = (AssignmentsViewModel) this.receiver;
        // The loading flag is set before reload is called.
        AssignmentsViewModel.getLoadingState(assignmentsViewModel).setValue(true);
        assignmentsViewModel.reload();
        return Unit.INSTANCE;
      case 1:
        BaseViewModel.EventChannelListener listener = (BaseViewModel.EventChannelListener) obj;
        listener.launch("refreshUser", new DashboardRefresh.RefreshUser((DashboardViewModel) this.receiver, null));
        return Unit.INSTANCE;
      case 2:
        BaseViewModel.EventChannelListener listener2 = (BaseViewModel.EventChannelListener) obj;
        listener2.launch("updateHomeComponentsTooltipFlowShownUserSetting", new HomeTooltips.UpdateFlowShown((TooltipSettings) this.receiver, null));
        return Unit.INSTANCE;
      case 3:
        BaseViewModel.EventChannelListener listener3 = (BaseViewModel.EventChannelListener) obj;
        listener3.launch("registerDevice", new DeviceRegistration.RegisterDevice((InstitutionalLoginViewModel) this.receiver, null));
        return Unit.INSTANCE;
      default:
        BaseViewModel.EventChannelListener listener4 = (BaseViewModel.EventChannelListener) obj;
        OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.receiver;
        // SetupUser is launched without a name, and before fetchUserData on the same listener.
        listener4.launch(new OnboardingFlows.SetupUser(onboardingViewModel, null));
        listener4.launch("fetchUserData", new OnboardingFlows.FetchUserData(onboardingViewModel, null));
        return Unit.INSTANCE;
    }
  }
}
