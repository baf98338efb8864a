/*
 * Injects one LeaveReviewFragment. The constructor stores the fragment and wires a
 * LeaveReviewViewModel_Factory from just the crashlytics and user repository providers. inject()
 * casts its argument, sets the dispatching injector, analytics tracker and fragment navigator, and
 * gets the view model from LeaveReviewViewModelProvider. That lookup is keyed on the fragment
 * stored at construction.
 */
package app.injection;

import android.content.ComponentCallbacks;
import app.di.LeaveReviewViewModelProvider;
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment;
import com.belriria.student.feature.analytics.leave_review.LeaveReviewViewModel_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

/**
 * Dagger injector for a single LeaveReviewFragment.
 */
public final class LeaveReviewFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final LeaveReviewFragment leaveReviewFragment;

  private Provider leaveReviewViewModelProvider;


  public LeaveReviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LeaveReviewFragment leaveReviewFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.leaveReviewFragment = leaveReviewFragmentParam;
    // Only providers are passed, so both dependencies are resolved when a view model is actually
    // built.
    this.leaveReviewViewModelProvider = new LeaveReviewViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    // A non-LeaveReviewFragment argument throws ClassCastException here.
    injectLeaveReviewFragment((LeaveReviewFragment) injectedInstance);
  }

  private LeaveReviewFragment injectLeaveReviewFragment(LeaveReviewFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.viewModel = LeaveReviewViewModelProvider.provideLeaveReviewViewModel(leaveReviewFragment, leaveReviewViewModelProvider);
    return instance;
  }
}
