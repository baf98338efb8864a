/*
 * Builds a new YouTubeChooserFragmentSubcomponentImpl on every create call. Each one pairs the
 * stored AppComponentImpl with a fresh YouTubeChooserModule, so no module is shared between
 * chooser fragments.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.YouTubeChooserModule;
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link YouTubeChooserFragmentSubcomponentImpl} instances
 */
public final class YouTubeChooserFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public YouTubeChooserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;

  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a YouTubeChooserFragment. Any other ComponentCallbacks fails the cast with
    // a ClassCastException before the subcomponent is built.
    return new YouTubeChooserFragmentSubcomponentImpl(appComponentImpl, new YouTubeChooserModule(), (YouTubeChooserFragment) seedInstance);
  }
}
