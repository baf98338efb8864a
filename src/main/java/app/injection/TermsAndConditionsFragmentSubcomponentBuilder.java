/*
 * Turns a TermsAndConditionsFragment passed as ComponentCallbacks into its injector, giving each
 * call a new TermsAndConditionsModule and the shared app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment;

import app.di.TermsAndConditionsModule;
import dagger.android.AndroidInjector;

public final class TermsAndConditionsFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public TermsAndConditionsFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The cast throws ClassCastException for any other ComponentCallbacks, so this factory must
    // only be registered for TermsAndConditionsFragment.
    TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) callbacks;
    return new TermsAndConditionsFragmentSubcomponentImpl(appComponentImpl, new TermsAndConditionsModule(), fragment);
  }
}
