/*
 * Injects a LessonActivity with an analytics tracker, fragment navigator, view model, date-time
 * provider, keyboard manager and animation runner. The constructor wires one
 * LessonSharedViewModelImpl factory from eleven app-component providers. These cover crashlytics,
 * the user, lesson, user-settings and app-settings repositories, the primary audio player, the
 * correct and incorrect solution resource URIs, the lesson timer, analytics and audio volume.
 * inject then reads each remaining dependency from an app-wide provider and gets the view model
 * from the lesson view model module, using the activity kept since construction.
 */
package app.injection;

import analytics.AnalyticsTracker;
import app.animation.ActivityTracker;
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity;
import dagger.android.AndroidInjector;
import datetime.DateTimeProvider;
import di.LessonViewModelModule_ProvideLessonViewModelFactory;
import keyboard.KeyboardManager;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

public final class LessonActivitySubcomponent implements AndroidInjector<LessonActivity> {
  private final AppComponentImpl appComponentImpl;

  private final LessonActivity activity;

  private final LessonActivitySubcomponent lessonActivitySubcomponentImpl = this;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public LessonActivitySubcomponent(AppComponentImpl appComponentImpl,
      LessonActivity activityParam) {
    this.appComponentImpl = appComponentImpl;
    this.activity = activityParam;

    // The same eleven-provider list, in the same order, appears in the lesson content and lesson
    // intro fragment injectors. Each injector builds its own factory instance, so a change to the
    // LessonSharedViewModelImpl_Factory inputs must be matched in all three places.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl));

  }

  @Override
  public void inject(LessonActivity instance) {
    injectLessonActivity(instance);
  }

  private LessonActivity injectLessonActivity(LessonActivity instance) {
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // activity here is the field set in the constructor, so the view model lookup does not depend
    // on the instance argument passed to inject.
    instance.viewModel = LessonViewModelModule_ProvideLessonViewModelFactory.provideLessonViewModel(activity, lessonSharedViewModelImplProvider);
    instance.dateTimeProvider = (DateTimeProvider) AppComponentImpl.getProvideDateTimeProvider(appComponentImpl).get();
    instance.keyboardManager = (KeyboardManager) AppComponentImpl.getProvideKeyboardManagerProvider(appComponentImpl).get();
    // Every inject call fetches these values afresh from the app component's providers; nothing
    // here caches them between calls.
    instance.animationRunner = (ActivityTracker) AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get();
    return instance;
  }
}
