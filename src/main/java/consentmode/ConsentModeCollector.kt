package consentmode

import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import kotlinx.coroutines.CoroutineScope

/** Carries out the consent view model's actions on [fragment]: errors, and closing once saved. */
class ConsentModeCollector(private val fragment: ConsentModeSettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeBaseEvents(fragment.viewModel.baseActions)
    }
}
