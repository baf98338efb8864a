/*
 * Holds two view model factories for one SoldeLioFragment and writes five fields into it on each
 * injection. initialize builds SoldeLioViewModelImpl_Factory from five app-wide providers and
 * LessonSharedViewModelImpl_Factory from eleven. The eleven include the primary audio player, the
 * lesson timer, both settings repositories and the correct and incorrect solution resource URIs.
 * inject casts the callbacks, and the dispatching injector, tracker and navigator come from the
 * app component. The view model and shared view model come from two module-level factory methods,
 * each given the stored module, the stored fragment and one of the two providers.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;
import app.di.SoldeLioModule;
import app.di.SoldeLioViewModelFactory_ProvideSharedViewModelFactory;
import app.di.SoldeLioViewModelFactory2;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import app.soldelio.SoldeLioViewModelImpl;
import app.soldelio.SoldeLioViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one SoldeLioFragment with a view model and a LessonSharedViewModelImpl-backed
 * shared view model. The providers are created once and reused on every injection.
 */
public final class SoldeLioSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  /**
   * An alias of this, through which injectSoldeLioFragment reads the stored module and fragment.
   */
  private final SoldeLioSubcomponentImpl soldeLioSubcomponentImpl = this;

  private final SoldeLioModule soldeLioModule;

  private final SoldeLioFragment soldeLioFragment;

  private Provider<SoldeLioViewModelImpl> soldeLioViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public SoldeLioSubcomponentImpl(AppComponentImpl appComponentImpl,
      SoldeLioModule soldeLioModuleParam, SoldeLioFragment soldeLioFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.soldeLioModule = soldeLioModuleParam;
    this.soldeLioFragment = soldeLioFragmentParam;

    // Must follow the field assignments, since initialize passes appComponentImpl to every provide
    // call.
    initialize(soldeLioModuleParam, soldeLioFragmentParam);

  }

  private void initialize(SoldeLioModule soldeLioModuleParam,
      SoldeLioFragment soldeLioFragmentParam) {
    // The exercise repository and IO context providers are used only by this factory. Crashlytics
    // and user repository are passed to the shared view model factory as well.
    this.soldeLioViewModelImplProvider = new SoldeLioViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.provideIoContextProvider(appComponentImpl), AppComponentImpl.provideVibratorWrapperProvider(appComponentImpl));
    // Neither factory refers to the other, so these two assignments may run in either order.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.providePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.userSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.appSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.provideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.provideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.provideLessonTimerProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.provideAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // A callbacks object of any other type throws ClassCastException before any field is written.
    SoldeLioFragment soldeLioFragment = (SoldeLioFragment) callbacks;
    injectSoldeLioFragment(soldeLioFragment);
  }

  private SoldeLioFragment injectSoldeLioFragment(SoldeLioFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Both view model calls receive the stored module and fragment, not the argument. They differ
    // only in the factory method and the provider passed.
    instance.viewModel = SoldeLioViewModelFactory2.provideViewModel(soldeLioSubcomponentImpl.soldeLioModule, soldeLioSubcomponentImpl.soldeLioFragment, soldeLioViewModelImplProvider);
    instance.sharedViewModel = SoldeLioViewModelFactory_ProvideSharedViewModelFactory.provideSharedViewModel(soldeLioSubcomponentImpl.soldeLioModule, soldeLioSubcomponentImpl.soldeLioFragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}
