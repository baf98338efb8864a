/*
 * Resolves the SettingsViewModel from the SettingsFragment's own ViewModelStore, apart from the
 * activity-scoped shared settings view model that is resolved for the same fragment type. get()
 * passes the current fragment and the provider to the companion helper.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import settings.SettingsViewModel
import settings.SettingsViewModelImpl

class SettingsViewModelProvider(
    private val fragmentProvider: Provider<SettingsFragment>,
    private val module: SettingsModule,
    private val providerProvider: Provider<SettingsViewModelImpl>,
) : Factory<SettingsViewModel> {

    override fun get(): SettingsViewModel {
        return provideSettingsViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        @JvmStatic
        fun provideSettingsViewModel(
            module: SettingsModule,
            fragment: SettingsFragment,
            provider: Provider<SettingsViewModelImpl>
        ): SettingsViewModel {
            // An existing SettingsViewModelImpl in the fragment's store is returned unchanged;
            // otherwise the adapter builds one, which then lasts until the fragment's store is
            // cleared.
            return Preconditions.checkNotNullFromProvides(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapter(provider)
                ).get(SettingsViewModelImpl::class.java)
            )
        }
    }
}
