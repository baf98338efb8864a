package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.feature.containers.LessonItemContainerViewModelImpl
import app.feature.containers.LessonItemViewModel
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import notification.DropDownNotificationProvidedViewModel
import notification.DropDownNotificationViewModelImpl

/** The lesson item container's Dagger module; its providers take it as their first argument. */
class LessonItemContainerModule

object LessonItemContainerViewModelProvider {
    /** The container's own view model, one for each container screen. */
    @JvmStatic
    fun provideLessonItemContainerViewModel(
        module: LessonItemContainerModule,
        fragment: LessonItemContainerFragment,
        provider: Provider<*>
    ): LessonItemViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LessonItemContainerViewModelImpl::class.java)
    )
}

object LessonSharedViewModelProvider {
    @JvmStatic
    fun provideLessonSharedViewModel(
        module: LessonItemContainerModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}

/** The container's audio player view model, scoped to the container screen. */
class ProvideAudioPlayerViewModelFactory(
    private val module: LessonItemContainerModule,
    private val fragmentProvider: Provider<LessonItemContainerFragment>,
    private val implProvider: Provider<AudioPlayerViewModelImpl>
) : Factory<AudioPlayerViewModel> {
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(implProvider)).get(AudioPlayerViewModelImpl::class.java)
    )
}

/** The container's drop-down notification, scoped to the container screen. */
class ProvideDropDownNotificationViewModelFactory(
    private val module: LessonItemContainerModule,
    private val fragmentProvider: Provider<LessonItemContainerFragment>,
    private val implProvider: Provider<DropDownNotificationViewModelImpl>
) : Factory<DropDownNotificationProvidedViewModel> {
    override fun get(): DropDownNotificationProvidedViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(implProvider)).get(DropDownNotificationViewModelImpl::class.java)
    )
}

/** The lesson content screen's Dagger module; its providers take it as their first argument. */
class LessonContentModule
