/*
 * Holds the providers for one ExpressionListFragment and fills its fields on demand. The
 * constructor keeps the app component, a module and the fragment, and initialize builds a
 * LearningSessionViewModelFactory from seven app-wide providers, including the date-time, lesson
 * timer and analytics providers. On each inject the callbacks are cast and five fields are set.
 * The dispatching injector, tracker, navigator and suspendedAnimationRunner come from the app
 * component. The view model comes from ExpressionListViewModelFactory_ProvideViewModelFactory with
 * the stored module, the stored fragment and that factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;
import app.animation.FragmentTracker;
import app.di.ExpressionListModule;
import app.di.ExpressionListViewModelFactory_ProvideViewModelFactory;
import app.dashboard.LearningSessionViewModelFactory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects an ExpressionListFragment. Besides the fields the other fragments receive, it also gets
 * a FragmentTracker.
 */
public final class ExpressionListSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final ExpressionListSubcomponentImpl expressionListSubcomponentImpl = this;

  private final ExpressionListModule expressionListModule;

  private final ExpressionListFragment expressionListFragment;

  /**
   * A raw Provider that holds a LearningSessionViewModelFactory and is handed to the view model
   * factory untyped.
   */
  private Provider expressionListViewModelImplProvider;

  public ExpressionListSubcomponentImpl(AppComponentImpl appComponentImpl,
      ExpressionListModule expressionListModuleParam,
      ExpressionListFragment expressionListFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.expressionListModule = expressionListModuleParam;
    this.expressionListFragment = expressionListFragmentParam;

    // Runs after the assignments because initialize reads the appComponentImpl field. An earlier
    // call would pass null to every provide method.
    initialize(expressionListModuleParam, expressionListFragmentParam);

  }

  private void initialize(ExpressionListModule expressionListModuleParam,
      ExpressionListFragment expressionListFragmentParam) {
    this.expressionListViewModelImplProvider = new LearningSessionViewModelFactory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideDateTimeProvider(appComponentImpl), AppComponentImpl.provideExpressionRepositoryProvider(appComponentImpl), AppComponentImpl.provideLessonTimerProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.provideVibratorWrapperProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // A callbacks object of any other type throws ClassCastException before injection starts.
    ExpressionListFragment expressionListFragment = (ExpressionListFragment) callbacks;
    injectExpressionListFragment(expressionListFragment);
  }

  private ExpressionListFragment injectExpressionListFragment(
      ExpressionListFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Built from the stored module and fragment rather than the argument instance.
    instance.viewModel = ExpressionListViewModelFactory_ProvideViewModelFactory.provideViewModel(expressionListSubcomponentImpl.expressionListModule, expressionListSubcomponentImpl.expressionListFragment, expressionListViewModelImplProvider);
    // The get() result is cast. A different type from that provider throws ClassCastException
    // after the four fields above are already set.
    instance.suspendedAnimationRunner = (FragmentTracker) AppComponentImpl.provideSuspendedAnimationRunnerProvider(appComponentImpl).get();
    return instance;
  }
}
