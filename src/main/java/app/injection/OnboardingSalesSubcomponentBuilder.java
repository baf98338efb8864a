/*
 * Creates the injector for one OnboardingSalesFragment. It joins the shared app component to a new
 * OnboardingSalesModule and to the given fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment;

import app.di.OnboardingSalesModule;
import dagger.android.AndroidInjector;

public final class OnboardingSalesSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public OnboardingSalesSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The raw AndroidInjector cast means no generic check happens on return. A callback that is
    // not an OnboardingSalesFragment still throws ClassCastException at the fragment cast.
    return (AndroidInjector) new OnboardingSalesSubcomponentImpl(appComponentImpl, new OnboardingSalesModule(), (OnboardingSalesFragment) callbacks);
  }
}
