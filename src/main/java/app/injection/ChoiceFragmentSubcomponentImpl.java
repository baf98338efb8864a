/*
 * Builds and applies the dependencies of one ChoiceFragment. The constructor stores the app
 * component, the ChoiceModule and the fragment, then calls initialize, which wires a
 * ChoiceDialogViewModel_Factory from six app-level providers. inject later casts its argument and
 * fills the fragment's injector, tracker, navigator and view model fields. The view model is
 * always obtained with the fragment given at construction, so the same fragment should reach
 * inject.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.choice_dialog.ChoiceDialogViewModel;
import com.belriria.student.feature.choice_dialog.ChoiceFragment;

import analytics.AnalyticsTracker;
import app.choicedialog.ChoiceDialogViewModel_Factory;
import app.di.ChoiceDialogViewModelProvider_ProvideFactory;
import app.di.ChoiceModule;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

import dagger.android.AndroidInjector;

public final class ChoiceFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final ChoiceFragmentSubcomponentImpl choiceFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ChoiceModule choiceModule;

    private final ChoiceFragment fragment;

    /**
     * Set only in initialize, which the constructor calls, so it is non-null before inject can
     * run. The provider itself, not a view model, is handed on to provide.
     */
    private Provider<ChoiceDialogViewModel> choiceViewModelImplProvider;

    public ChoiceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChoiceModule choiceModuleParam,
                                   ChoiceFragment fragmentParam) {
        this.appComponentImpl = appComponentImpl;

        this.choiceModule = choiceModuleParam;
        this.fragment = fragmentParam;
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The six app providers must follow the parameter order of the factory's constructor. They
        // are fetched once per subcomponent, not once per inject call.
        this.choiceViewModelImplProvider = new ChoiceDialogViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.userSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.provideLessonTimerProvider(appComponentImpl), AppComponentImpl.provideNativeSrPackageProvider(appComponentImpl), AppComponentImpl.provideSocialAuthenticatorProvider(appComponentImpl));
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        // Any ComponentCallbacks other than a ChoiceFragment fails here with ClassCastException.
        // The instance returned by the helper is dropped.
        injectChoiceFragment((ChoiceFragment) componentCallbacks);
    }

    private ChoiceFragment injectChoiceFragment(ChoiceFragment instance) {
        instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
        // Whatever this provider yields is cast to AnalyticsTracker, so an object of another type
        // makes injection throw ClassCastException.
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // Uses the stored fragment, not instance, together with the module and the factory
        // provider to obtain the view model.
        instance.viewModel = ChoiceDialogViewModelProvider_ProvideFactory.provide(choiceModule, fragment, choiceViewModelImplProvider);
        return instance;
    }
}
