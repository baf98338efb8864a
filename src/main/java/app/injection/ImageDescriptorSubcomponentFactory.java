/*
 * Creates the injector for an image-descriptor fragment, although the factory is typed on the
 * broader ComponentCallbacks.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment;

import dagger.android.AndroidInjector;

import app.di.ImageDescriptorModule;
import app.di.ImageLoaderModule;

public final class ImageDescriptorSubcomponentFactory
    implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ImageDescriptorSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks fragment) {
    // Any ComponentCallbacks that is not an ImageDescriptorFragment throws ClassCastException
    // here, before an injector is built. The image loader module is new on each call.
    return new ImageDescriptorSubcomponentImpl(appComponentImpl, new ImageDescriptorModule(), new ImageLoaderModule(), (ImageDescriptorFragment) fragment);
  }
}
