/*
 * Turns a ComponentCallbacks seed into a LanguageCorrectionFragmentSubcomponentImpl. Each injector
 * made here draws from the one AppComponentImpl held by this factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link LanguageCorrectionFragmentSubcomponentImpl} instances
 */
public final class LanguageCorrectionFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public LanguageCorrectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a LanguageCorrectionFragment; anything else fails this cast with a
    // ClassCastException.
    return new LanguageCorrectionFragmentSubcomponentImpl(appComponentImpl, (LanguageCorrectionFragment) seedInstance);
  }
}
