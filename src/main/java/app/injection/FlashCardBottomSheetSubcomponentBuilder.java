/*
 * Creates the injector for one FlashCardBottomSheetFragment. It pairs the shared app component
 * with a new FlashCardBottomSheetModule, and the resulting injector keeps the fragment for later
 * view-model lookup.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment;

import app.di.FlashCardBottomSheetModule;
import dagger.android.AndroidInjector;

public final class FlashCardBottomSheetSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public FlashCardBottomSheetSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Each call builds a new module and a new injector. A callback that is not a
    // FlashCardBottomSheetFragment throws ClassCastException at the cast.
    return new FlashCardBottomSheetSubcomponentImpl(appComponentImpl, new FlashCardBottomSheetModule(), (FlashCardBottomSheetFragment) callbacks);
  }
}
