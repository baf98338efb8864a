package app.injection;

import android.content.ComponentCallbacks;

import app.di.SoldeLioModule;

import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment;

import dagger.android.a_2;

/**
 * Builds a new SoldeLioSubcomponentImpl, with its own fresh SoldeLioModule, for every
 * fragment passed in.
 */
public final class SoldeLioSubcomponentFactory implements a_2.a_3 {
  private final AppComponentImpl appComponentImpl;

  public SoldeLioSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final a_2 a(ComponentCallbacks callbacks) {
    // If the callbacks are not a SoldeLioFragment, this cast throws ClassCastException.
    SoldeLioFragment soldeLioFragment = (SoldeLioFragment) callbacks;
    return new SoldeLioSubcomponentImpl(appComponentImpl, new SoldeLioModule(),
        soldeLioFragment);
  }
}
