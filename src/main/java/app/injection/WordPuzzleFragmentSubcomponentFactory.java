/*
 * Builds the word-puzzle subcomponent on every create call. The stored AppComponentImpl is passed
 * with two freshly created modules, a WordPuzzleModule and an ImageLoaderModule, so neither module
 * is shared between fragments.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ImageLoaderModule;
import app.di.WordPuzzleModule;
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment;
import dagger.android.AndroidInjector;

/**
 * Creates {@link WordPuzzleFragmentSubcomponentImpl} instances
 */
public final class WordPuzzleFragmentSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public WordPuzzleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;

  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a WordPuzzleFragment. Any other ComponentCallbacks fails the cast with a
    // ClassCastException. The two modules are passed in the order the constructor declares them.
    return new WordPuzzleFragmentSubcomponentImpl(appComponentImpl, new WordPuzzleModule(), new ImageLoaderModule(), (WordPuzzleFragment) seedInstance);
  }
}
