/*
 * Creates the injector for a StoreErrorFragment. Each create call builds a new
 * StoreErrorSubcomponentImpl with a fresh StoreErrorModule, so separate fragments never share a
 * module.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.StoreErrorModule;

import com.belriria.student.feature.billing.store_error.StoreErrorFragment;

import dagger.android.AndroidInjector;

public final class StoreErrorSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public StoreErrorSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other callbacks type throws ClassCastException.
    StoreErrorFragment storeErrorFragment = (StoreErrorFragment) callbacks;
    return new StoreErrorSubcomponentImpl(appComponentImpl, new StoreErrorModule(),
        storeErrorFragment);
  }
}
