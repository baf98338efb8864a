/*
 * Creates the injector for one FlashCardsPagerFragment. It joins the shared app component to a new
 * FlashCardsPagerModule and to the given fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment;

import app.di.FlashCardsPagerModule;
import dagger.android.AndroidInjector;

public final class FlashCardsPagerSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public FlashCardsPagerSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The cast to the raw AndroidInjector type lets the object be returned as
    // AndroidInjector<ComponentCallbacks> without a generic check here. A wrong callback type
    // still fails the fragment cast.
    return (AndroidInjector) new FlashCardsPagerSubcomponentImpl(appComponentImpl, new FlashCardsPagerModule(), (FlashCardsPagerFragment) callbacks);
  }
}
