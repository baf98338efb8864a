/*
 * Injects a LessonIntroDialogFragment with a dispatching Android injector, analytics tracker,
 * fragment navigator and shared lesson view model. initialize builds only one factory, for
 * LessonSharedViewModelImpl, from eleven app-component providers. inject passes that factory,
 * together with the intro module and the fragment fixed at construction, to the intro view model
 * module's provideLessonSharedViewModel.
 */
package app.injection;

import analytics.AnalyticsTracker;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.LessonIntroDialogFragment;
import dagger.android.AndroidInjector;
import app.di.LessonIntroModule;
import di.LessonIntroViewModelModule_ProvideLessonSharedViewModelFactory;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

public final class LessonIntroDialogFragmentSubcomponent implements AndroidInjector<LessonIntroDialogFragment> {
  private final AppComponentImpl appComponentImpl;

  private final LessonIntroModule lessonIntroModule;

  private final LessonIntroDialogFragment fragment;

  private final LessonIntroDialogFragmentSubcomponent lessonIntroDialogFragmentSubcomponentImpl = this;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public LessonIntroDialogFragmentSubcomponent(AppComponentImpl appComponentImpl,
      LessonIntroModule lessonIntroModuleParam, LessonIntroDialogFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.lessonIntroModule = lessonIntroModuleParam;
    this.fragment = fragmentParam;
    // initialize reads the appComponentImpl field, so it must run after the assignments above;
    // otherwise each app-component getter would receive null.
    initialize(lessonIntroModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final LessonIntroModule lessonIntroModuleParam,
      final LessonIntroDialogFragment fragmentParam) {
    // Uses the same eleven providers, in the same order, as the shared view model factories in
    // LessonActivitySubcomponent and LessonContentFragmentSubcomponent. This injector keeps its
    // own factory instance.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl));

  }



  @Override
  public void inject(LessonIntroDialogFragment instance) {
    injectLessonIntroDialogFragment(instance);
  }

  private LessonIntroDialogFragment injectLessonIntroDialogFragment(LessonIntroDialogFragment instance) {
    // Shared dependencies are fetched from app-component providers on each inject call, not cached
    // in this injector.
    instance.androidInjector = appComponentImpl.getDispatchingAndroidInjectorOfActivity();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Uses the lessonIntroModule and fragment fields rather than the instance argument. They match
    // only when this injector was created for that same fragment.
    instance.sharedViewModel = LessonIntroViewModelModule_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(lessonIntroModule, fragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}
