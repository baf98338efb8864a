/*
 * Resolves a SettingsActivityViewModel from the activity that hosts the SettingsFragment. get()
 * passes the current fragment and the provider to the companion helper. The helper looks up
 * SettingsSharedViewModel in the activity's ViewModelStore and creates it through
 * ActivityViewModelFactoryAdapter on first use.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import settingsshared.SettingsActivityViewModel
import settingsshared.SettingsSharedViewModel

class SettingsActivityViewModelProvider(
    private val fragmentProvider: Provider<SettingsFragment>,
    private val module: SettingsModule,
    private val providerProvider: Provider<SettingsSharedViewModel>,
) : Factory<SettingsActivityViewModel> {

    override fun get(): SettingsActivityViewModel {
        return provideSettingsActivityViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        // Scoped to the hosting activity so the view model is shared
        @JvmStatic
        fun provideSettingsActivityViewModel(
            module: SettingsModule,
            fragment: SettingsFragment,
            provider: Provider<SettingsSharedViewModel>
        ): SettingsActivityViewModel {
            // requireActivity throws IllegalStateException before the fragment is attached. The
            // stored instance is cast to SettingsActivityViewModel, which fails with
            // ClassCastException unless the shared view model implements it.
            return Preconditions.checkNotNullFromProvides(
                (ViewModelProvider(
                    fragment.requireActivity(),
                    ActivityViewModelFactoryAdapter<SettingsSharedViewModel>(
                        provider
                    )
                ).get(SettingsSharedViewModel::class.java) as SettingsActivityViewModel)
            )
        }
    }
}
