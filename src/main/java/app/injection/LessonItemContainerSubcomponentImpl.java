/*
 * Injects a LessonItemContainerFragment, building during construction a small graph of view-model
 * factories in which the container view model depends on an audio-player view model and a
 * drop-down notification view model. Those two come through module-backed factories that also
 * receive the fragment wrapped as a provider, so the fragment reaches them as an input. inject
 * then assigns the dispatching injector, analytics, navigation, the container and lesson shared
 * view models, an exercise helper and an animation runner, reading from this graph or from the app
 * component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;

import analytics.AnalyticsTracker;
import app.animation.ActivityTracker;
import app.di.LessonItemContainerModule;
import app.di.ProvideAudioPlayerViewModelFactory;
import app.di.ProvideDropDownNotificationViewModelFactory;
import app.di.LessonItemContainerViewModelProvider;
import app.di.LessonSharedViewModelProvider;
import app.feature.containers.LessonItemContainerViewModelImpl;
import app.feature.containers.LessonViewModel_Factory;
import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;
import audio.AudioPlayerViewModel;
import audio.AudioPlayerViewModelImpl;
import audioplayer.AudioPlayerViewModelImpl_Factory;
import dagger.android.AndroidInjector;
import exercisefragment.Component;
import navigation.FragmentNavigator;
import notification.DropDownNotificationProvidedViewModel;
import notification.DropDownNotificationViewModelImpl;
import notification.DropDownNotificationViewModelImpl_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LessonItemContainerSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    private final LessonItemContainerSubcomponentImpl lessonItemContainerFragmentSubcomponentImpl = this;

    private final LessonItemContainerModule lessonItemContainerModule;

    private final LessonItemContainerFragment lessonItemContainerFragment;

    /**
     * Wraps the fragment passed to the constructor so it can be fed to factories that take a
     * Provider.
     */
    private Provider<LessonItemContainerFragment> lessonItemContainerFragmentProvider;

    private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

    /**
     * Typed as the AudioPlayerViewModel interface; the container view-model factory consumes this
     * one rather than the Impl factory directly.
     */
    private Provider<AudioPlayerViewModel> provideAudioPlayerViewModelProvider;

    private Provider<DropDownNotificationViewModelImpl> dropDownNotificationViewModelImplProvider;

    private Provider<DropDownNotificationProvidedViewModel> provideDropDownNotificationViewModelProvider;

    private Provider<LessonItemContainerViewModelImpl> lessonItemContainerViewModelImplProvider;

    private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

    public LessonItemContainerSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                LessonItemContainerModule lessonItemContainerModule,
                                                LessonItemContainerFragment lessonItemContainerFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.lessonItemContainerModule = lessonItemContainerModule;
        this.lessonItemContainerFragment = lessonItemContainerFragmentParam;

        initialize(lessonItemContainerModule,lessonItemContainerFragmentParam);
    }

    private void initialize(final LessonItemContainerModule lessonItemContainerModuleParam,
                            final LessonItemContainerFragment lessonItemContainerFragmentParam) {
        // Must come first, because both module-backed factories below take this provider.
        this.lessonItemContainerFragmentProvider = InstanceFactory.create(lessonItemContainerFragmentParam);
        this.audioPlayerViewModelImplProvider = new AudioPlayerViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.providePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.provideVibratorWrapperProvider(appComponentImpl));
        // Reads audioPlayerViewModelImplProvider, so that field must already be assigned; the cast
        // holds because it was just given an AudioPlayerViewModelImpl_Factory.
        this.provideAudioPlayerViewModelProvider = new ProvideAudioPlayerViewModelFactory(lessonItemContainerModuleParam, lessonItemContainerFragmentProvider, (AudioPlayerViewModelImpl_Factory) audioPlayerViewModelImplProvider);
        this.dropDownNotificationViewModelImplProvider = new DropDownNotificationViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl));
        // Same pattern as the audio-player pair: the Impl factory on the line above must exist
        // first, and the cast matches the type it was created with.
        this.provideDropDownNotificationViewModelProvider = new ProvideDropDownNotificationViewModelFactory(lessonItemContainerModuleParam, lessonItemContainerFragmentProvider, (DropDownNotificationViewModelImpl_Factory) dropDownNotificationViewModelImplProvider);
        // Uses both module-backed providers; moving this line above them would hand the factory
        // null fields.
        this.lessonItemContainerViewModelImplProvider = new LessonViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), provideAudioPlayerViewModelProvider, AppComponentImpl.userSettingsRepositoryImplProvider(appComponentImpl), provideDropDownNotificationViewModelProvider, AppComponentImpl.provideVibratorWrapperProvider(appComponentImpl));
        // Independent of the other factories here; its eleven app-component providers match those
        // used for the lesson shared view model in DrariRiaFragmentSubcomponentImpl.
        this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.providePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.userSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.appSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.provideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.provideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.provideLessonTimerProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.provideAudioVolumeProvider(appComponentImpl));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException if the callbacks are not a LessonItemContainerFragment.
        injectLessonItemContainerFragment((LessonItemContainerFragment)componentCallbacks);
    }

    private LessonItemContainerFragment injectLessonItemContainerFragment(LessonItemContainerFragment instance) {
        instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // The container and shared view models both receive the module and fragment kept from
        // construction, not the instance argument.
        instance.viewModel = LessonItemContainerViewModelProvider.provideLessonItemContainerViewModel(lessonItemContainerModule, lessonItemContainerFragment, lessonItemContainerViewModelImplProvider);
        instance.sharedViewModel = LessonSharedViewModelProvider.provideLessonSharedViewModel(lessonItemContainerModule, lessonItemContainerFragment, lessonSharedViewModelImplProvider);
        // The helper and the animation runner are fetched from the app component on every inject
        // and cast; a provider returning another type makes the cast throw ClassCastException.
        instance.helper = (Component) AppComponentImpl.provideExerciseFragmentFactoryProvider(appComponentImpl).get();
        instance.animationRunner = (ActivityTracker) AppComponentImpl.provideAnimationRunnerProvider(appComponentImpl).get();
        return instance;
    }
}
