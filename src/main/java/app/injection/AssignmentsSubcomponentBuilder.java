/*
 * Creates the injector for one AssignmentsFragment whenever Dagger's Android injection asks for
 * it. Each injector joins the shared app component to a new AssignmentsModule and to the fragment
 * it was given.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment;

import app.di.AssignmentsModule;
import dagger.android.AndroidInjector;

public final class AssignmentsSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public AssignmentsSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The cast throws ClassCastException if callbacks is not an AssignmentsFragment. The fragment
    // is stored by the injector and later used as the owner when its view models are looked up.
    return new AssignmentsSubcomponentImpl(appComponentImpl, new AssignmentsModule(), (AssignmentsFragment) callbacks);
  }
}
