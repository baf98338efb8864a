/*
 * Builds a new ProWelcomeFragmentSubcomponentImpl on every create call. Each one pairs the stored
 * AppComponentImpl with a fresh ProWelcomeModule that is used for both of that fragment's view
 * models.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ProWelcomeModule;
import com.belriria.student.feature.billing.pro_welcome.ProWelcomeFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link ProWelcomeFragmentSubcomponentImpl} instances
 */
public final class ProWelcomeFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ProWelcomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;

  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a ProWelcomeFragment. Any other ComponentCallbacks fails the cast with a
    // ClassCastException.
    return new ProWelcomeFragmentSubcomponentImpl(appComponentImpl, new ProWelcomeModule(), (ProWelcomeFragment) seedInstance);
  }
}
