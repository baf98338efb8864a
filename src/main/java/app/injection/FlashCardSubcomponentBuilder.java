/*
 * Creates the injector for one FlashCardFragment. Each call passes the shared app component, new
 * FlashCardModule and ImageLoaderModule instances, and the fragment to
 * FlashCardFragmentSubcomponentImpl.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment;

import app.di.FlashCardModule;
import app.di.ImageLoaderModule;
import dagger.android.AndroidInjector;

public final class FlashCardSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public FlashCardSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Both modules are created anew on every call. A callback of any other type fails the
    // FlashCardFragment cast with ClassCastException.
    return new FlashCardFragmentSubcomponentImpl(appComponentImpl, new FlashCardModule(), new ImageLoaderModule(), (FlashCardFragment) callbacks);
  }
}
