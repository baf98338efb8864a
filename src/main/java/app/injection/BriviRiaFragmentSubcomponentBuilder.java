package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.BriviRiaFragment;

import app.di.BriviRiaModule;
import dagger.android.AndroidInjector;

/**
 * This builds a separate subcomponent for each fragment, each with its own new BriviRiaModule.
 */
public final class BriviRiaFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public BriviRiaFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // A non-BriviRiaFragment argument throws ClassCastException.
    BriviRiaFragment fragment = (BriviRiaFragment) callbacks;
    return new BriviRiaFragmentSubcomponentImpl(appComponentImpl, new BriviRiaModule(), fragment);
  }
}
