/*
 * Creates the injector for one BriviRiaFragment. The constructor keeps the app component, the
 * module and the fragment, then initialize builds two view model factories from providers held by
 * the app component. inject casts its argument and fills five fields of the fragment: two from app
 * component providers, one from a dispatching injector, and the two view models from static
 * helpers that take the module, the stored fragment and a factory. initialize must run before
 * inject, because inject reads the providers it sets.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.BriviRiaFragment;

import app.di.BriviRiaModule;
import app.di.BriviRiaViewModelFactory;
import app.di.BriviRiaModule_ProvideLessonSharedViewModelFactory;
import app.lesson.LessonSharedViewModelImpl_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import briviria.BriviRiaViewModelImpl;
import briviria.BriviRiaViewModel_Factory;

/**
 * Injects one BriviRiaFragment with an exercise view model and a lesson-wide shared view model.
 * Both are resolved against the fragment stored at construction.
 */
public final class BriviRiaFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final BriviRiaFragmentSubcomponentImpl briviRiaFragmentSubcomponentImpl = this;

  private final BriviRiaModule briviRiaModule;

  private final BriviRiaFragment fragment;

  /**
   * Set once by initialize and read only by injectBriviRiaFragment; it stays null until the
   * constructor has finished.
   */
  private Provider<BriviRiaViewModelImpl> briviRiaViewModelImplProvider;

  private Provider lessonSharedViewModelImplProvider;

  public BriviRiaFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      BriviRiaModule briviRiaModuleParam, BriviRiaFragment fragmentParam) {
    // This field has to be set before initialize runs, because initialize reads the field, not its
    // parameter, to reach every app-level provider.
    this.appComponentImpl = appComponentImpl;
    this.briviRiaModule = briviRiaModuleParam;
    this.fragment = fragmentParam;

    initialize(briviRiaModuleParam, fragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BriviRiaModule briviRiaModuleParam,
      final BriviRiaFragment fragmentParam) {
    // This only wires the factory. The argument order must match the BriviRiaViewModel_Factory
    // constructor.
    this.briviRiaViewModelImplProvider = new BriviRiaViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideIoContextProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));
    // Eleven app component providers feed the shared view model factory.
    // FillTheGapFragmentSubcomponentImpl builds the same list, so a change to this factory's
    // constructor has to be made in both places.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Any object that is not an BriviRiaFragment throws ClassCastException here.
    injectBriviRiaFragment((BriviRiaFragment) callbacks);
  }

  /**
   * Assigns the injected fields and returns the same instance, which inject discards. Each call
   * runs get() on the app component providers again.
   */
  private BriviRiaFragment injectBriviRiaFragment(BriviRiaFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The stored fragment is passed here, not instance, so the view models are tied to the
    // fragment this subcomponent was created for.
    instance.viewModel = BriviRiaViewModelFactory.provideBriviRiaViewModel(briviRiaModule, fragment, briviRiaViewModelImplProvider);
    instance.sharedViewModel = BriviRiaModule_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(briviRiaModule, fragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}
