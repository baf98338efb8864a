package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment;

import app.di.InstitutionalLoginModule;

import dagger.android.a_2;

/**
 * Builds one subcomponent per InstitutionalLoginFragment.
 */
public final class InstitutionalLoginFragmentSubcomponentBuilder
        implements a_2.a_3 {
  private final AppComponentImpl appComponentImpl;

  public InstitutionalLoginFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public a_2 a(ComponentCallbacks componentCallbacks) {
    // A new InstitutionalLoginModule on every call, so module state never carries over from an
    // earlier fragment.
    InstitutionalLoginModule institutionalLoginModule = new InstitutionalLoginModule();
    return new InstitutionalLoginFragmentSubcomponentImpl(appComponentImpl, institutionalLoginModule, (InstitutionalLoginFragment) componentCallbacks);
  }
}
