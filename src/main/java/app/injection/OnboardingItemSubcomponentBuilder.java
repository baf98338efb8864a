/*
 * Creates the injector for one OnboardingItemFragment. It pairs the shared app component with a
 * new OnboardingItemModule and the given fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment;

import app.di.OnboardingItemModule;
import dagger.android.AndroidInjector;

public final class OnboardingItemSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public OnboardingItemSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Each call creates a new module and a new injector. A callback of another type throws
    // ClassCastException at the cast.
    return new OnboardingItemSubcomponentImpl(appComponentImpl, new OnboardingItemModule(), (OnboardingItemFragment) callbacks);
  }
}
