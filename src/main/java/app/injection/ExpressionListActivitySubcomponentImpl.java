/*
 * Injects an ExpressionListActivity. Construction stores the activity and builds one
 * ExpressionListViewModel_Factory from the app component's crashlytics and user repository
 * providers. Each inject call then casts the callbacks and sets the analytics tracker and fragment
 * navigator from app-wide providers. It gets the view model through the shared view model factory,
 * passing it the activity stored at construction together with that factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;
import app.di.ExpressionListSharedViewModelFactory_ProvideSharedViewModelFactory;
import expressionlist.ExpressionListViewModel_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity;

import dagger.android.AndroidInjector;

public final class ExpressionListActivitySubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final ExpressionListActivitySubcomponentImpl expressionListActivitySubcomponentImpl =
      this;

  private final ExpressionListActivity expressionListActivity;

  /**
   * A raw Provider, so nothing here fixes the type it yields. It holds the
   * ExpressionListViewModel_Factory built in initialize.
   */
  private Provider expressionListSharedViewModelImplProvider;

  public ExpressionListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
      ExpressionListActivity expressionListActivityParam) {
    this.appComponentImpl = appComponentImpl;
    this.expressionListActivity = expressionListActivityParam;

    // Follows the field assignments because initialize reads the appComponentImpl field.
    initialize(expressionListActivityParam);

  }

  private void initialize(ExpressionListActivity expressionListActivityParam) {
    this.expressionListSharedViewModelImplProvider = new ExpressionListViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // A callbacks object of any other type throws ClassCastException here.
    ExpressionListActivity expressionListActivity = (ExpressionListActivity) callbacks;
    injectExpressionListActivity(expressionListActivity);
  }

  private ExpressionListActivity injectExpressionListActivity(
      ExpressionListActivity instance) {
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Passes the activity stored at construction, not the argument. Unlike the fragment injectors,
    // this one sets no androidInjector field.
    instance.viewModel = ExpressionListSharedViewModelFactory_ProvideSharedViewModelFactory.provideSharedViewModel(expressionListActivitySubcomponentImpl.expressionListActivity, expressionListSharedViewModelImplProvider);
    return instance;
  }
}
