/*
 * Returns a new DebugHomeFragmentSubcomponentImpl for each fragment given to create, tied to the
 * stored app component.
 */
package app.injection;

import com.belriria.student.feature.debug.home.DebugHomeFragment;
import dagger.android.AndroidInjector;

public final class DebugHomeFragmentSubcomponentFactory implements AndroidInjector.Factory<DebugHomeFragment> {
  private final AppComponentImpl appComponentImpl;

  public DebugHomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<DebugHomeFragment> create(DebugHomeFragment instance) {
    // The raw AndroidInjector cast lets the object be returned as
    // AndroidInjector<DebugHomeFragment> through an unchecked conversion, so its type argument is
    // not verified here.
    return (AndroidInjector) new DebugHomeFragmentSubcomponentImpl(appComponentImpl, instance);
  }
}
