/*
 * Builds a new ClassroomJoinFragmentSubcomponentImpl on every create call. Each subcomponent pairs
 * the AppComponentImpl stored at construction with a fresh ClassroomJoinModule, so no module
 * object is shared between injected fragments.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ClassroomJoinModule;
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link ClassroomJoinFragmentSubcomponentImpl} instances
 */
public final class ClassroomJoinFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ClassroomJoinFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;

  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a ClassroomJoinFragment. Any other ComponentCallbacks fails the cast with a
    // ClassCastException before a subcomponent exists.
    return new ClassroomJoinFragmentSubcomponentImpl(appComponentImpl, new ClassroomJoinModule(), (ClassroomJoinFragment) seedInstance);
  }
}
