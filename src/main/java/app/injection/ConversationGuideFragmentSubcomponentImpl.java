/*
 * Injects one ConversationGuideFragment with the app component's dispatching injector, analytics
 * tracker and fragment navigator, plus a view model. The view model comes from
 * ConversationGuideViewModelProvider. It is handed the fragment stored at construction and a
 * lambda provider that builds ConversationGuideViewModelImpl from crashlytics and the user
 * repository.
 */
package app.injection;

import analytics.AnalyticsTracker;
import app.di.ConversationGuideViewModelProvider;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideViewModelImpl;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import navigation.FragmentNavigator;

/** Injector for one ConversationGuideFragment. */
public final class ConversationGuideFragmentSubcomponentImpl implements AndroidInjector<ConversationGuideFragment> {
  private final AppComponentImpl appComponentImpl;

  private final ConversationGuideFragment fragment;

  private final Provider<ConversationGuideViewModelImpl> conversationGuideViewModelImplProvider;

  public ConversationGuideFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ConversationGuideFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.fragment = fragmentParam;
    // Each get() on this lambda constructs a new view model and reads both app providers at that
    // moment; nothing is cached here.
    this.conversationGuideViewModelImplProvider = () -> new ConversationGuideViewModelImpl(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl).get(),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl).get());
  }

  @Override
  public void inject(ConversationGuideFragment instance) {
    // Uses dispatchingAndroidInjectorOfObject, whereas the ComponentCallbacks-typed injectors call
    // createDispatchingAndroidInjector.
    instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The view model lookup uses the stored fragment rather than instance, and inject returns
    // nothing.
    instance.viewModel = ConversationGuideViewModelProvider.provideConversationGuideViewModel(fragment, conversationGuideViewModelImplProvider);
  }
}
