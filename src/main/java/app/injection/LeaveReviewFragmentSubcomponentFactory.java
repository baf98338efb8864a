/*
 * Turns a ComponentCallbacks seed into a LeaveReviewFragmentSubcomponentImpl. Every injector
 * produced here shares the single AppComponentImpl given to the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link LeaveReviewFragmentSubcomponentImpl} instances
 */
public final class LeaveReviewFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public LeaveReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a LeaveReviewFragment; anything else throws ClassCastException at this
    // cast.
    return new LeaveReviewFragmentSubcomponentImpl(appComponentImpl, (LeaveReviewFragment) seedInstance);
  }
}
