/*
 * Creates a PriceCommunicationFragmentSubcomponentImpl for each PriceCommunicationFragment,
 * building its module and reusing the app component held since construction.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment;

import app.di.PriceCommunicationModule;

import dagger.android.AndroidInjector;

public final class PriceCommunicationFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public PriceCommunicationFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
    // A new module per call, so module state is never shared across fragments.
    PriceCommunicationModule module_ = new PriceCommunicationModule();
    // The cast throws ClassCastException for any other callbacks object.
    return new PriceCommunicationFragmentSubcomponentImpl(appComponentImpl, module_, (PriceCommunicationFragment) componentCallbacks);
  }
}
