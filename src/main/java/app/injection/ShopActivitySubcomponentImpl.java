/*
 * Injects a ShopActivity with analytics, navigation and a shop shared view model, whose factory is
 * built from six app-component providers when the subcomponent is constructed. inject writes only
 * those three fields, and the activity receives no dispatching injector here.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.parent.ShopActivity;

import analytics.AnalyticsTracker;
import app.di.ShopActivityViewModelProvider;
import dagger.android.AndroidInjector;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import shop.ShopSharedViewModelImpl;
import shop.ShopSharedViewModelImpl_Factory;

public final class ShopActivitySubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl = this;

    private final ShopActivity shopActivity;

    /**
     * Set by initialize, which the constructor always calls, so it is non-null whenever inject
     * runs.
     */
    private Provider<ShopSharedViewModelImpl> shopSharedViewModelImplProvider;

    public ShopActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                                         ShopActivity shopActivityParam) {
        this.appComponentImpl = appComponentImpl;
        this.shopActivity = shopActivityParam;
        initialize(shopActivityParam);
    }

    private void initialize(final ShopActivity shopActivityParam) {
        // Uses the same six app-component providers as the settings shared factory, passed in a
        // different argument order.
        this.shopSharedViewModelImplProvider = new ShopSharedViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.deviceRegisterImplProvider(appComponentImpl), AppComponentImpl.provideEventBusProvider(appComponentImpl));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for anything but a ShopActivity.
        injectShopActivity((ShopActivity)componentCallbacks);
    }

    private ShopActivity injectShopActivity(ShopActivity instance) {
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // The activity kept at construction is passed with the factory; the instance argument is
        // only the target of the field writes.
        instance.viewModel = ShopActivityViewModelProvider.provideShopActivityViewModel(shopActivity, shopSharedViewModelImplProvider);
        return instance;
    }
}
