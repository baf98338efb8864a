/*
 * Returns a new StoryIntroSubcomponentImpl, with its own new StoryIntroModule, each time create is
 * called with a StoryIntroFragment. No module or injector is shared between calls.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.StoryIntroModule;

import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment;

import dagger.android.AndroidInjector;

public final class StoryIntroSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public StoryIntroSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other callbacks type throws ClassCastException at this cast.
    StoryIntroFragment storyIntroFragment = (StoryIntroFragment) callbacks;
    return new StoryIntroSubcomponentImpl(appComponentImpl, new StoryIntroModule(),
        storyIntroFragment);
  }
}
