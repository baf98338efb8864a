/*
 * Wires the dependencies of one ExpressionItemFragment through the dagger.android AndroidInjector
 * contract. The constructor stores the app component, the module and the fragment, then calls
 * initialize, which builds a chain of providers once. In that chain the fragment is wrapped as a
 * provider, and the expression and audio player implementation factories draw on shared providers
 * from AppComponentImpl. Module factories adapt those into the ExpressionViewModel and
 * AudioPlayerViewModel types, and both feed ExpressionItemViewModelImpl_Factory. Each inject call
 * casts the callbacks and sets four fields on the fragment, reusing the item view model provider
 * built during construction.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;
import audio.AudioPlayerViewModel;
import audio.AudioPlayerViewModelImpl;
import app.audio.AudioPlayerViewModelImplFactory;
import app.di.ExpressionItemModule;
import app.di.ExpressionItemModule_ProvideAudioPlayerViewModelFactory;
import app.di.ExpressionItemModule_ProvideExpressionViewModelFactory;
import app.di.ExpressionItemViewModelFactory_ProvideViewModelFactory;
import app.expression.ExpressionViewModel;
import app.expression.ExpressionViewModelImpl;
import app.expression.ExpressionViewModelImplFactory;
import app.expressionitem.ExpressionItemViewModelImpl;
import app.expressionitem.ExpressionItemViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment;

import dagger.android.AndroidInjector;

/**
 * The type parameter is the broad ComponentCallbacks, so the compiler accepts any activity,
 * fragment or service here. Only an ExpressionItemFragment gets past the casts in inject.
 */
public final class ExpressionItemSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  /**
   * Holds the source of every shared provider and of the dispatching injector. Both initialize and
   * each injection read it.
   */
  private final AppComponentImpl appComponentImpl;

  private final ExpressionItemSubcomponentImpl expressionItemSubcomponentImpl = this;

  private final ExpressionItemModule expressionItemModule;

  private final ExpressionItemFragment expressionItemFragment;

  /**
   * Holds the fragment given to the constructor, so the two module factories always receive that
   * exact instance.
   */
  private Provider<ExpressionItemFragment> expressionItemFragmentProvider;

  private Provider<ExpressionViewModelImpl> expressionViewModelImplProvider;

  private Provider<ExpressionViewModel> provideExpressionViewModelProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  private Provider<AudioPlayerViewModel> provideAudioPlayerViewModelProvider;

  private Provider<ExpressionItemViewModelImpl> expressionItemViewModelImplProvider;

  public ExpressionItemSubcomponentImpl(AppComponentImpl appComponentImpl,
      ExpressionItemModule expressionItemModuleParam, ExpressionItemFragment expressionItemFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.expressionItemModule = expressionItemModuleParam;
    this.expressionItemFragment = expressionItemFragmentParam;

    // Must run after the assignment of appComponentImpl, because initialize passes that field to
    // every AppComponentImpl.provide call. If it ran earlier, those calls would receive null.
    initialize(expressionItemModuleParam, expressionItemFragmentParam);

  }

  private void initialize(ExpressionItemModule expressionItemModuleParam,
      ExpressionItemFragment expressionItemFragmentParam) {
    // Dagger's InstanceFactory.create rejects a null instance, so a null fragment fails here
    // during construction rather than later during injection.
    this.expressionItemFragmentProvider = InstanceFactory.create(expressionItemFragmentParam);
    // The crashlytics, user repository and vibrator providers passed here are passed again to the
    // audio and item factories below.
    this.expressionViewModelImplProvider = new ExpressionViewModelImplFactory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideExpressionRepositoryProvider(appComponentImpl), AppComponentImpl.provideVibratorWrapperProvider(appComponentImpl));
    // This line must follow the assignment above. The cast needs that field to hold an
    // ExpressionViewModelImplFactory, or it throws ClassCastException.
    this.provideExpressionViewModelProvider = new ExpressionItemModule_ProvideExpressionViewModelFactory(expressionItemModuleParam, expressionItemFragmentProvider, (ExpressionViewModelImplFactory) expressionViewModelImplProvider);
    this.audioPlayerViewModelImplProvider = new AudioPlayerViewModelImplFactory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.providePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.provideVibratorWrapperProvider(appComponentImpl));
    // The same ordering rule applies here: the cast needs audioPlayerViewModelImplProvider to hold
    // an AudioPlayerViewModelImplFactory.
    this.provideAudioPlayerViewModelProvider = new ExpressionItemModule_ProvideAudioPlayerViewModelFactory(expressionItemModuleParam, expressionItemFragmentProvider, (AudioPlayerViewModelImplFactory) audioPlayerViewModelImplProvider);
    // Reads the two module providers assigned just above. If it moved above them, it would capture
    // null fields.
    this.expressionItemViewModelImplProvider = new ExpressionItemViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), provideExpressionViewModelProvider, provideAudioPlayerViewModelProvider, AppComponentImpl.slowAudioPlaybackStrategyImplProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    ExpressionItemFragment expressionItemFragment = (ExpressionItemFragment) callbacks;
    injectExpressionItemFragment(expressionItemFragment);
  }

  /**
   * Sets the fields and returns the same instance it received. The view model call uses the module
   * and the fragment stored at construction, while the other three fields go to the argument.
   */
  private ExpressionItemFragment injectExpressionItemFragment(
      ExpressionItemFragment instance) {
    // A dispatching injector is requested from the app component on every injection rather than
    // kept in a field here.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    // The object from get() is cast, so a ClassCastException follows if that provider yields
    // something other than an AnalyticsTracker. The next line does the same for FragmentNavigator.
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.viewModel = ExpressionItemViewModelFactory_ProvideViewModelFactory.provideViewModel(expressionItemSubcomponentImpl.expressionItemModule, expressionItemSubcomponentImpl.expressionItemFragment, expressionItemViewModelImplProvider);
    return instance;
  }
}
