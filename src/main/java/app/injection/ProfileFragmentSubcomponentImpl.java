/*
 * Injects one ProfileFragment with the app component's shared pieces, a view model and an image
 * request manager. The constructor wires ProfileViewModelImpl_Factory from six providers, one of
 * them a local lambda. inject() casts its argument and builds the view model through
 * ProfileViewModelProvider. It builds the request manager through GlideRequestManagerFactory. Both
 * are keyed on the fragment stored at construction.
 */
package app.injection;

import android.content.ComponentCallbacks;
import app.di.GlideRequestManagerFactory;
import app.di.ImageLoaderModule;
import app.di.ProfileViewModelProvider;
import app.feature.profile.ProfileViewModelImpl_Factory;
import com.belriria.student.feature.dashboard.profile.ProfileFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import notification.DropDownNotificationViewModelImpl;

/**
 * Dagger injector for a single ProfileFragment.
 */
public final class ProfileFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final ProfileFragment profileFragment;

  private Provider profileViewModelImplProvider;


  public ProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProfileFragment profileFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.profileFragment = profileFragmentParam;
    // These are kept in locals so the same two providers feed both the drop-down lambda and the
    // view model factory.
    Provider crashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);
    Provider userRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);
    // The drop-down notification of the profile is its own, built with each view model.
    Provider dropDownNotificationProvider = () -> new DropDownNotificationViewModelImpl(
        (crashlytics.CrashlyticsLogger) crashlyticsProvider.get(), (user.UserRepository) userRepositoryProvider.get());
    // The lambda goes in fifth, so the factory receives a DropDownNotificationViewModelImpl
    // provider. Argument order must match the factory's constructor.
    this.profileViewModelImplProvider = new ProfileViewModelImpl_Factory(crashlyticsProvider, userRepositoryProvider, AppComponentImpl.getProvideDateTimeProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), dropDownNotificationProvider, AppComponentImpl.getProvideOsVersionProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    // An argument that is not a ProfileFragment throws ClassCastException here.
    injectProfileFragment((ProfileFragment) injectedInstance);
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.viewModel = ProfileViewModelProvider.provideViewModel(profileFragment, profileViewModelImplProvider);
    // A new ImageLoaderModule is created on each injection and passed with the stored fragment.
    instance.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(new ImageLoaderModule(), profileFragment);
    return instance;
  }
}
