/*
 * Dagger Android factory for the sales screen's injector. create() casts the seed to
 * SalesFragment, so any other ComponentCallbacks throws ClassCastException, and pairs it with new
 * SalesModule and ImageLoaderModule instances and the shared app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.sales.SalesFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link SalesFragmentSubcomponentImpl} instances
 */
public final class SalesFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public SalesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    return new SalesFragmentSubcomponentImpl(appComponentImpl, new app.di.SalesModule(), new app.di.ImageLoaderModule(), (SalesFragment) seedInstance);
  }
}
