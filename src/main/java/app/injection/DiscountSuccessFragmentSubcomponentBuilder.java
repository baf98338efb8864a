package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment;

import app.di.DiscountSuccessModule;
import dagger.android.a_2;

public final class DiscountSuccessFragmentSubcomponentBuilder implements a_2.a_3 {
    private final AppComponentImpl appComponentImpl;

    public DiscountSuccessFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final a_2 a(ComponentCallbacks componentCallbacks) {
        // Each call builds a new subcomponent with a fresh DiscountSuccessModule. Any other
        // argument type throws ClassCastException.
        return new DiscountSuccessFragmentSubcomponentImpl(appComponentImpl, new DiscountSuccessModule(), (DiscountSuccessFragment)componentCallbacks);
    }
}
