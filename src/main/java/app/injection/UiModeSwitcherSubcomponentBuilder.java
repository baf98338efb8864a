/*
 * Creates the injector for one UiModeSwitcherFragment. It joins the shared app component to a new
 * UiModeSwitcherModule and to the given fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment;

import app.di.UiModeSwitcherModule;
import dagger.android.AndroidInjector;

public final class UiModeSwitcherSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public UiModeSwitcherSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The raw AndroidInjector cast skips a generic check on return. A callback that is not a
    // UiModeSwitcherFragment still throws ClassCastException at the fragment cast.
    return (AndroidInjector) new UiModeSwitcherSubcomponentImpl(appComponentImpl, new UiModeSwitcherModule(), (UiModeSwitcherFragment) callbacks);
  }
}
