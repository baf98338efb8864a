/*
 * Turns a FamilyProductInfoFragment passed as ComponentCallbacks into its injector, giving each
 * call a new FamilyProductInfoModule and the shared app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment;

import app.di.FamilyProductInfoModule;
import dagger.android.AndroidInjector;

public final class FamilyProductInfoFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public FamilyProductInfoFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The cast throws ClassCastException for any other ComponentCallbacks, so this factory must
    // only be mapped to FamilyProductInfoFragment.
    FamilyProductInfoFragment fragment = (FamilyProductInfoFragment) callbacks;
    return new FamilyProductInfoFragmentSubcomponentImpl(appComponentImpl, new FamilyProductInfoModule(), fragment);
  }
}
