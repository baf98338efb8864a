/*
 * Builds a new LanguageChooserFragmentSubcomponentImpl on every create call. Each one pairs the
 * stored AppComponentImpl with a fresh LanguageChooserModule, so modules are never shared between
 * fragments.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.LanguageChooserModule;
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link LanguageChooserFragmentSubcomponentImpl} instances
 */
public final class LanguageChooserFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public LanguageChooserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;

  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a LanguageChooserFragment. Any other ComponentCallbacks fails the cast with
    // a ClassCastException.
    return new LanguageChooserFragmentSubcomponentImpl(appComponentImpl, new LanguageChooserModule(), (LanguageChooserFragment) seedInstance);
  }
}
