/*
 * Supplies a DashboardActivity with its analytics tracker, fragment navigator, view model and
 * navigation manager. The constructor builds one DashboardViewModelImpl factory from six
 * app-component providers. inject copies values from app-wide providers into the activity's
 * fields, then gets the view model through the module's provideViewModel, using the activity held
 * since construction and that factory.
 */
package app.injection;

import analytics.AnalyticsTracker;
import app.animation.FragmentTracker;
import com.belriria.student.feature.dashboard.DashboardActivity;
import dagger.android.AndroidInjector;
import dashboard.DashboardViewModelImpl;
import dashboard.DashboardViewModelImpl_Factory;
import di.DashboardActivityModule_ProvideViewModelFactory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

public final class DashboardActivitySubcomponent implements AndroidInjector<DashboardActivity> {
  private final AppComponentImpl appComponentImpl;

  private final DashboardActivity activity;

  private final DashboardActivitySubcomponent dashboardActivitySubcomponentImpl = this;

  private Provider<DashboardViewModelImpl> dashboardViewModelImplProvider;

  public DashboardActivitySubcomponent(AppComponentImpl appComponentImpl,
      DashboardActivity activityParam) {
    this.appComponentImpl = appComponentImpl;
    this.activity = activityParam;

    // Built once per injector, so repeated inject calls reuse this same factory. It is passed as a
    // provider to provideViewModel rather than called here.
    this.dashboardViewModelImplProvider = new DashboardViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideEventBusProvider(appComponentImpl), AppComponentImpl.getProvideFlavorProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));

  }

  @Override
  public void inject(DashboardActivity instance) {
    injectDashboardActivity(instance);
  }

  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Uses the stored activity, not the instance argument. Both are the same object when this
    // injector came from DashboardActivitySubcomponentFactory.create for that activity.
    instance.viewModel = DashboardActivityModule_ProvideViewModelFactory.provideViewModel(activity, dashboardViewModelImplProvider);
    instance.navigationManager = (FragmentTracker) AppComponentImpl.getProvideSuspendedAnimationRunnerProvider(appComponentImpl).get();
    return instance;
  }
}
