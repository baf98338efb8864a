/*
 * Builds a DiscountSuccessFragmentSubcomponentImpl on each create call with a fresh
 * DiscountSuccessModule, so no module instance is shared between fragments; the argument must be a
 * DiscountSuccessFragment, or the cast throws ClassCastException before the constructor runs.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment;

import app.di.DiscountSuccessModule;
import dagger.android.AndroidInjector;

public final class DiscountSuccessFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public DiscountSuccessFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        return new DiscountSuccessFragmentSubcomponentImpl(appComponentImpl, new DiscountSuccessModule(), (DiscountSuccessFragment)componentCallbacks);
    }
}
