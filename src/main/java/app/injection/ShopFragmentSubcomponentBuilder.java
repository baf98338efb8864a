/*
 * Gives each ShopFragment its own ShopFragmentSubcomponentImpl, built from the stored app
 * component and a new ShopModule.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.shop.ShopFragment;

import dagger.android.AndroidInjector;
import app.di.ShopModule;

public final class ShopFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponent appComponentImpl;

    public ShopFragmentSubcomponentBuilder(AppComponent appComponent) {
        appComponentImpl = appComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Each call makes a new module and injector. The cast throws ClassCastException if the
        // callbacks object is not a ShopFragment.
        return new ShopFragmentSubcomponentImpl(appComponentImpl, new ShopModule(), (ShopFragment)componentCallbacks);
    }
}
