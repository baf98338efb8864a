/*
 * Casts the ComponentCallbacks it receives to OnboardingActivity and returns a new injector for
 * it; no module object is created.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.OnboardingActivity;

import dagger.android.AndroidInjector;

public final class OnboardingActivitySubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public OnboardingActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Anything other than an OnboardingActivity throws ClassCastException here.
    OnboardingActivity activity = (OnboardingActivity) callbacks;
    return new OnboardingActivitySubcomponentImpl(appComponentImpl, activity);
  }
}
