/*
 * Creates the injector for one TrialExplainerFragment. It pairs the shared app component with a
 * new TrialExplainerModule and keeps the fragment for view-model lookup.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment;

import app.di.TrialExplainerModule;
import dagger.android.AndroidInjector;

public final class TrialExplainerSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public TrialExplainerSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Every call builds a new module and a new injector. The cast throws ClassCastException for
    // other callback types.
    return new TrialExplainerSubcomponentImpl(appComponentImpl, new TrialExplainerModule(), (TrialExplainerFragment) callbacks);
  }
}
