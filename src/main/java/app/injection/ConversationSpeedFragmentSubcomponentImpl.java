/*
 * Injects one ConversationSpeedFragment with the app component's dispatching injector, analytics
 * tracker and fragment navigator, plus a view model. The view model is obtained from
 * ConversationSpeedViewModelProvider. It is given the fragment stored at construction and a lambda
 * provider that builds ConversationSpeedViewModelImpl from crashlytics, the user repository and
 * the text-to-speech factory.
 */
package app.injection;

import analytics.AnalyticsTracker;
import app.di.ConversationSpeedViewModelProvider;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedViewModelImpl;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import navigation.FragmentNavigator;

/** Injector for one ConversationSpeedFragment; its view model takes the app's one speech speed. */
public final class ConversationSpeedFragmentSubcomponentImpl implements AndroidInjector<ConversationSpeedFragment> {
  private final AppComponentImpl appComponentImpl;

  private final ConversationSpeedFragment fragment;

  private final Provider<ConversationSpeedViewModelImpl> conversationSpeedViewModelImplProvider;

  public ConversationSpeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ConversationSpeedFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.fragment = fragmentParam;
    // Every get() on this lambda builds a new view model and reads all three app providers at that
    // moment; no instance is kept here.
    this.conversationSpeedViewModelImplProvider = () -> new ConversationSpeedViewModelImpl(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl).get(),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl).get(),
        AppComponentImpl.getProvideTextToSpeechFactoryProvider(appComponentImpl).get());
  }

  @Override
  public void inject(ConversationSpeedFragment instance) {
    // Uses dispatchingAndroidInjectorOfObject, as the other fragment-typed injector does, rather
    // than createDispatchingAndroidInjector.
    instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The stored fragment, not instance, is passed to the view model provider, so both should be
    // the same object.
    instance.viewModel = ConversationSpeedViewModelProvider.provideConversationSpeedViewModel(fragment, conversationSpeedViewModelImplProvider);
  }
}
