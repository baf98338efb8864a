/*
 * Builds a new InstitutionalUserActivitySubcomponentImpl on every create call. It binds the stored
 * AppComponentImpl to the given activity, with no module object created.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.institutional_user.InstitutionalUserActivity;
import dagger.android.AndroidInjector;

/**
 * Creates {@link InstitutionalUserActivitySubcomponentImpl} instances
 */
public final class InstitutionalUserActivitySubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public InstitutionalUserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;

  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be an InstitutionalUserActivity. Any other ComponentCallbacks fails the cast
    // with a ClassCastException.
    return new InstitutionalUserActivitySubcomponentImpl(appComponentImpl, (InstitutionalUserActivity) seedInstance);
  }
}
