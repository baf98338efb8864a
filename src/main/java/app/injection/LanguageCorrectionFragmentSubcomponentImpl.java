/*
 * Injects one LanguageCorrectionFragment. The constructor stores the fragment and wires a
 * LanguageCorrectionViewModel_Factory from the crashlytics, user repository and language
 * correction repository providers. inject() casts its argument and sets the dispatching injector,
 * analytics tracker and fragment navigator from the app component. It then gets the view model
 * from LanguageCorrectionViewModelProvider, keyed on the fragment captured at construction rather
 * than the injected instance.
 */
package app.injection;

import android.content.ComponentCallbacks;
import app.di.LanguageCorrectionViewModelProvider;
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionFragment;
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionViewModel_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

/**
 * Dagger injector for a single LanguageCorrectionFragment.
 */
public final class LanguageCorrectionFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final LanguageCorrectionFragment languageCorrectionFragment;

  private Provider languageCorrectionViewModelProvider;


  public LanguageCorrectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LanguageCorrectionFragment languageCorrectionFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.languageCorrectionFragment = languageCorrectionFragmentParam;
    // Providers rather than values are passed, so the three dependencies are resolved only when
    // the factory creates a view model.
    this.languageCorrectionViewModelProvider = new LanguageCorrectionViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLanguageCorrectionRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    // An argument that is not a LanguageCorrectionFragment throws ClassCastException before any
    // field is set.
    injectLanguageCorrectionFragment((LanguageCorrectionFragment) injectedInstance);
  }

  private LanguageCorrectionFragment injectLanguageCorrectionFragment(LanguageCorrectionFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.viewModel = LanguageCorrectionViewModelProvider.provideLanguageCorrectionViewModel(languageCorrectionFragment, languageCorrectionViewModelProvider);
    return instance;
  }
}
