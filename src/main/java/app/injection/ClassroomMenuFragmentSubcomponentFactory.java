/*
 * Builds a new ClassroomMenuFragmentSubcomponentImpl on every create call from the stored
 * AppComponentImpl. No module object is created, because that subcomponent takes only the
 * component and the fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link ClassroomMenuFragmentSubcomponentImpl} instances
 */
public final class ClassroomMenuFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ClassroomMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;

  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a ClassroomMenuFragment. Any other ComponentCallbacks fails the cast with a
    // ClassCastException.
    return new ClassroomMenuFragmentSubcomponentImpl(appComponentImpl, (ClassroomMenuFragment) seedInstance);
  }
}
