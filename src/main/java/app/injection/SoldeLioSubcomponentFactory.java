package app.injection;

import android.content.ComponentCallbacks;

import app.di.SoldeLioModule;

import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment;

import dagger.android.AndroidInjector;

/**
 * Builds a new SoldeLioSubcomponentImpl, with its own fresh SoldeLioModule, for every
 * fragment passed in.
 */
public final class SoldeLioSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public SoldeLioSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // If the callbacks are not a SoldeLioFragment, this cast throws ClassCastException.
    SoldeLioFragment soldeLioFragment = (SoldeLioFragment) callbacks;
    return new SoldeLioSubcomponentImpl(appComponentImpl, new SoldeLioModule(),
        soldeLioFragment);
  }
}
