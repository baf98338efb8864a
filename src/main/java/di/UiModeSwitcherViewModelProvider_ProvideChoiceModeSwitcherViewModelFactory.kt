/*
 * Supplies the UI mode switcher fragment's view model: a UiModeSwitcherViewModelImpl taken from
 * the fragment's ViewModelStore, or built there through ViewModelFactoryAdapter over the provider.
 * A null result throws.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.UiModeSwitcherModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import uimode.UiModeSwitcherViewModel
import uimode.UiModeSwitcherViewModelImpl

/**
 * The provider is typed Provider<*>, so only the class passed to get() fixes which view model type
 * is requested.
 */
object UiModeSwitcherViewModelProvider_ProvideChoiceModeSwitcherViewModelFactory {
    /** The UI mode switcher's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideUiModeSwitcherViewModel(
        module: UiModeSwitcherModule,
        fragment: UiModeSwitcherFragment,
        provider: Provider<*>
    ): UiModeSwitcherViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(UiModeSwitcherViewModelImpl::class.java)
    )
}
