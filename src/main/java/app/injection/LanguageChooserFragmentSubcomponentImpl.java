/*
 * Fills a LanguageChooserFragment's fields from the application-wide AppComponentImpl and a
 * per-fragment LanguageChooserModule. The constructor stores the component, module and fragment,
 * then initialize wires one view-model factory from seven app-level providers. inject casts its
 * target, assigns the injector, tracker and navigator from app providers, and obtains the view
 * model via the module's provider method. The wired factory is created once per subcomponent and
 * reused for every injection through it.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.LanguageChooserModule;
import app.di.LanguageChooserViewModelProvider_ProvideLanguageChooserViewModelFactory;
import app.languagechooser.LanguageChooserViewModelImpl_Factory;
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment;
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class LanguageChooserFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final LanguageChooserModule languageChooserModule;

  private final AppComponentImpl appComponentImpl;

  private final LanguageChooserFragment languageChooserFragment;

  private final LanguageChooserFragmentSubcomponentImpl languageChooserFragmentSubcomponentImpl = this;

  /**
   * Set only in initialize, which the constructor calls, so inject always sees a non-null
   * provider.
   */
  private Provider<LanguageChooserViewModelImpl> languageChooserViewModelImplProvider;

  public LanguageChooserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      LanguageChooserModule languageChooserModuleParam,
      LanguageChooserFragment languageChooserFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.languageChooserModule = languageChooserModuleParam;
    this.languageChooserFragment = languageChooserFragmentParam;
    initialize(languageChooserModuleParam, languageChooserFragmentParam);

  }

  private void initialize(final LanguageChooserModule languageChooserModuleParam,
      final LanguageChooserFragment languageChooserFragmentParam) {
    // The seven providers cover crash reporting, user and app-settings repositories, resources,
    // the current language code, analytics and a vibrator wrapper. All are passed as providers,
    // not as resolved values.
    this.languageChooserViewModelImplProvider = new LanguageChooserViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideResourcesProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCurrentLanguageCodeProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectLanguageChooserFragment((LanguageChooserFragment) injectedInstance);
  }

  private LanguageChooserFragment injectLanguageChooserFragment(LanguageChooserFragment instance) {
    // A new dispatching injector is requested from the app component on each injection.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The method receives the module and the fragment captured at construction along with the
    // factory provider. Building the view model itself is left to that method.
    instance.viewModel = LanguageChooserViewModelProvider_ProvideLanguageChooserViewModelFactory.provideLanguageChooserViewModel(languageChooserModule, languageChooserFragment, languageChooserViewModelImplProvider)
        ;
    return instance;
  }
}
