package app.injection;

import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment;

import dagger.android.AndroidInjector;

import di.ImageDescriptorModule;
import app.di.ImageLoaderModule;

public final class ImageDescriptorSubcomponentFactory
    implements AndroidInjector.Factory<ImageDescriptorFragment> {
  private final AppComponentImpl appComponentImpl;

  public ImageDescriptorSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ImageDescriptorFragment> create(ImageDescriptorFragment fragment) {
    // Each call makes a fresh ImageDescriptorModule and ImageLoaderModule, so no module instance
    // is shared between fragments.
    return new ImageDescriptorSubcomponentImpl(appComponentImpl, new ImageDescriptorModule(), new ImageLoaderModule(), fragment);
  }
}
