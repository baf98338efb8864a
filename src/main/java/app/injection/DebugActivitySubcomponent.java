/*
 * Fills a DebugActivity's analytics tracker, fragment navigator, toast manager, navigator and view
 * model. The shared fields get their values straight from app-component providers on every inject
 * call. The view model comes from the debug module's provideViewModel, which is given the activity
 * stored at construction and a provider built once in the constructor.
 */
package app.injection;

import analytics.AnalyticsTracker;
import com.belriria.student.feature.debug.DebugActivity;
import dagger.android.AndroidInjector;
import di.DebugActivityModule_ProvideViewModelFactory;
import toast.MessageDispatcher;
import navigation.FragmentNavigator;
import locale.OnboardingNavigator;
import dagger.internal.Provider;
import app.userlog.UserLoggerFactory;
import app.userlog.UserLoggerImpl;

public final class DebugActivitySubcomponent implements AndroidInjector<DebugActivity> {
  private final AppComponentImpl appComponentImpl;

  private final DebugActivity activity;

  private final DebugActivitySubcomponent debugActivitySubcomponentImpl = this;

  /**
   * Declared as a raw Provider, so its element type is not checked at compile time. The
   * constructor sets it from a UserLoggerFactory over the crashlytics and user repository
   * providers.
   */
  private Provider debugViewModelImplProvider;

  public DebugActivitySubcomponent(AppComponentImpl appComponentImpl, DebugActivity activityParam) {
    this.appComponentImpl = appComponentImpl;
    this.activity = activityParam;

    this.debugViewModelImplProvider = new UserLoggerFactory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));

  }

  @Override
  public void inject(DebugActivity instance) {
    injectDebugActivity(instance);
  }

  private DebugActivity injectDebugActivity(DebugActivity instance) {
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.toastManager = (MessageDispatcher) AppComponentImpl.getProvideToastManagerProvider(appComponentImpl).get();
    // The lookup takes the activity field rather than the instance argument, which ties it to the
    // activity this injector was created with.
    instance.viewModel = DebugActivityModule_ProvideViewModelFactory.provideViewModel(activity, debugViewModelImplProvider);
    instance.navigator = (OnboardingNavigator) AppComponentImpl.getProvideAppLocaleControllerProvider(appComponentImpl).get();
    return instance;
  }
}
