/*
 * Creates an InstitutionalLoginFragmentSubcomponentImpl for each InstitutionalLoginFragment. It
 * builds the matching module on every call and shares the app component held since construction.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment;

import app.di.InstitutionalLoginModule;

import dagger.android.AndroidInjector;

public final class InstitutionalLoginFragmentSubcomponentBuilder
        implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public InstitutionalLoginFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
    // A new module per call keeps module instances separate for each fragment.
    InstitutionalLoginModule institutionalLoginModule = new InstitutionalLoginModule();
    // Arguments go in the order app component, module, fragment. The cast throws
    // ClassCastException for other types.
    return new InstitutionalLoginFragmentSubcomponentImpl(appComponentImpl, institutionalLoginModule, (InstitutionalLoginFragment) componentCallbacks);
  }
}
