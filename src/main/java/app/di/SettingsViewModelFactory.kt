/*
 * Resolves the settings view model from SettingsActivity's ViewModelStore, so every consumer in
 * that activity shares one SettingsSharedViewModel. get fetches the activity and delegates to
 * provideViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import settingsshared.SettingsSharedViewModel
import settingsscreen.SettingsViewModel
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SettingsViewModelFactory(
    private val activityProvider: Provider<SettingsActivity>,
    private val providerProvider: Provider<SettingsSharedViewModel>,
) : Factory<SettingsViewModel> {
    override fun get(): SettingsViewModel = provideViewModel(activityProvider.get(), providerProvider)

    companion object {
        // The lookup key is SettingsSharedViewModel itself, so the provider wrapper is consulted
        // only on the first request for each activity store, and a null result fails fast.
        @JvmStatic
        fun provideViewModel(activity: SettingsActivity, provider: Provider<SettingsSharedViewModel>): SettingsViewModel =
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(SettingsSharedViewModel::class.java).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
