/*
 * Creates a ConversationSpeedFragmentSubcomponentImpl for each ConversationSpeedFragment, sharing
 * the one AppComponentImpl. Because it is typed to the fragment, create() passes the instance
 * through without a cast.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment;
import dagger.android.AndroidInjector;

public final class ConversationSpeedFragmentSubcomponentFactory implements AndroidInjector.Factory<ConversationSpeedFragment> {
  private final AppComponentImpl appComponentImpl;

  public ConversationSpeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ConversationSpeedFragment> create(ConversationSpeedFragment instance) {
    return new ConversationSpeedFragmentSubcomponentImpl(appComponentImpl, instance);
  }
}
