/*
 * Creates a ShopActivitySubcomponentImpl for each ShopActivity passed to create, using the stored
 * app component; a callbacks object of another type throws ClassCastException at the cast.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.parent.ShopActivity;

import dagger.android.AndroidInjector;

public final class ShopActivitySubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public ShopActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        return new ShopActivitySubcomponentImpl(appComponentImpl, (ShopActivity)componentCallbacks);
    }
}
