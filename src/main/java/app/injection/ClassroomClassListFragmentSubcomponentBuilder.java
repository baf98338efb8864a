/*
 * Creates a ClassroomClassListFragmentSubcomponentImpl for each class list fragment. Each call
 * builds the module the subcomponent needs and passes it in along with the shared app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment;

import app.di.ClassroomClassListModule;

import dagger.android.AndroidInjector;

public final class ClassroomClassListFragmentSubcomponentBuilder
        implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ClassroomClassListFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
    // A new module per create call means no module instance is shared between two fragments.
    ClassroomClassListModule classroomClassListModule = new ClassroomClassListModule();
    // The arguments go in the order app component, module, fragment. The cast throws
    // ClassCastException for other types.
    return new ClassroomClassListFragmentSubcomponentImpl(appComponentImpl, classroomClassListModule, (ClassroomClassListFragment) componentCallbacks);
  }
}
