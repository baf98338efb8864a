/*
 * Turns a ComponentCallbacks seed into a ClassroomMenuLeaveFragmentSubcomponentImpl. Every
 * injector it makes draws app-wide dependencies from the one AppComponentImpl given to the
 * constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link ClassroomMenuLeaveFragmentSubcomponentImpl} instances
 */
public final class ClassroomMenuLeaveFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ClassroomMenuLeaveFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a ClassroomMenuLeaveFragment; any other ComponentCallbacks fails here with
    // a ClassCastException.
    return new ClassroomMenuLeaveFragmentSubcomponentImpl(appComponentImpl, (ClassroomMenuLeaveFragment) seedInstance);
  }
}
