/*
 * Creates a ConversationGuideFragmentSubcomponentImpl for each ConversationGuideFragment, passing
 * on the shared AppComponentImpl. Its type parameter is the fragment itself, so create() needs no
 * cast, unlike the ComponentCallbacks-typed factories.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment;
import dagger.android.AndroidInjector;

public final class ConversationGuideFragmentSubcomponentFactory implements AndroidInjector.Factory<ConversationGuideFragment> {
  private final AppComponentImpl appComponentImpl;

  public ConversationGuideFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ConversationGuideFragment> create(ConversationGuideFragment instance) {
    return new ConversationGuideFragmentSubcomponentImpl(appComponentImpl, instance);
  }
}
