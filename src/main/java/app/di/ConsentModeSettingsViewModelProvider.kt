/*
 * Fetches the consent-mode settings' view model from the fragment's store under
 * ConsentModeSettingsViewModel's class and returns it as ConsentModeViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.consent.ConsentModeSettingsViewModel
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import consentmode.ConsentModeViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The untyped provider is asked only when the store has nothing under that key. Repeat calls reuse
 * the stored instance.
 */
object ConsentModeSettingsViewModelProvider {
    /** The consent-mode settings' view model, kept in the sheet's store. */
    @JvmStatic
    fun provideViewModel(
        module: ConsentModeSettingsModule,
        fragment: ConsentModeSettingsFragment,
        provider: Provider<*>
    ): ConsentModeViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ConsentModeSettingsViewModel::class.java)
    )
}
