/*
 * Creates the injector for one OnboardingItemContainerFragment. It pairs the shared app component
 * with a new OnboardingModule and keeps the fragment for view-model lookup.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment;

import app.di.OnboardingModule;
import dagger.android.AndroidInjector;

public final class OnboardingItemContainerSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public OnboardingItemContainerSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // A new module and a new injector are built on every call. The cast throws ClassCastException
    // for any callback that is not an OnboardingItemContainerFragment.
    return new OnboardingItemContainerSubcomponentImpl(appComponentImpl, new OnboardingModule(), (OnboardingItemContainerFragment) callbacks);
  }
}
