/*
 * Creates the injector for one TrueOrFalsePictureFragment. Each call passes the shared app
 * component, new TrueOrFalsePictureModule and ImageLoaderModule instances, and the fragment to
 * TrueOrFalsePictureFragmentSubcomponentImpl.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment;

import app.di.ImageLoaderModule;
import app.di.TrueOrFalsePictureModule;
import dagger.android.AndroidInjector;

public final class TrueOrFalsePictureSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public TrueOrFalsePictureSubcomponentBuilder(AppComponentImpl appComponentImplParam) {
    this.appComponentImpl = appComponentImplParam;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Both modules are created fresh for each injector. A callback of another type fails the
    // fragment cast with ClassCastException.
    return new TrueOrFalsePictureFragmentSubcomponentImpl(appComponentImpl, new TrueOrFalsePictureModule(), new ImageLoaderModule(), (TrueOrFalsePictureFragment) callbacks);
  }
}
