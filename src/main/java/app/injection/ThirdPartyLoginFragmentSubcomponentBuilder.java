/*
 * Turns a ThirdPartyLoginFragment passed as ComponentCallbacks into a
 * ThirdPartyLoginSubcomponentImpl, with a new ThirdPartyLoginModule for each call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment;

import app.di.ThirdPartyLoginModule;
import dagger.android.AndroidInjector;

public final class ThirdPartyLoginFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ThirdPartyLoginFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other ComponentCallbacks throws ClassCastException here, before a module is created.
    ThirdPartyLoginFragment fragment = (ThirdPartyLoginFragment) callbacks;
    return new ThirdPartyLoginSubcomponentImpl(appComponentImpl, new ThirdPartyLoginModule(), fragment);
  }
}
