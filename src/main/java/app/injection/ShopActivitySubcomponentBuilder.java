package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.parent.ShopActivity;

import dagger.android.a_2;

public final class ShopActivitySubcomponentBuilder implements a_2.a_3 {
    private final AppComponentImpl appComponentImpl;

    public ShopActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final a_2 a(ComponentCallbacks componentCallbacks) {
        // Each call builds a separate subcomponent. A non-ShopActivity argument throws
        // ClassCastException.
        return new ShopActivitySubcomponentImpl(appComponentImpl, (ShopActivity)componentCallbacks);
    }
}
