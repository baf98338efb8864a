/*
 * Creates the injector for a PictureFinderFragment from the app component, a new
 * PictureFinderModule and a new ImageLoaderModule.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment;

import dagger.android.AndroidInjector;

import app.di.ImageLoaderModule;
import app.di.PictureFinderModule;

public final class PictureFinderSubcomponentFactory
    implements AndroidInjector.Factory<PictureFinderFragment> {
  private final AppComponentImpl appComponentImpl;

  public PictureFinderSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<PictureFinderFragment> create(PictureFinderFragment fragment) {
    // The raw cast returns the subcomponent as AndroidInjector<PictureFinderFragment> through an
    // unchecked conversion. The modules are passed in the same order as in the chatbot factory:
    // feature module, then image loader.
    return (AndroidInjector) new PictureFinderSubcomponentImpl(appComponentImpl, new PictureFinderModule(),
            new ImageLoaderModule(), fragment);
  }
}
