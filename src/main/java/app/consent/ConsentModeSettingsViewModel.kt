/*
 * Reads the saved consent choices once, keeps the learner's edits in a state flow, and on save
 * stores them and then passes them to Firebase Analytics before navigating back. There is one item
 * for each Firebase consent type, and a type with no saved choice starts as granted. The item list
 * stays empty until the first read of the saved settings returns. A failed save goes through the
 * base view model's error handling, whose retry runs the save again with the items as they are at
 * that moment.
 */
package app.consent

import androidx.lifecycle.viewModelScope
import app.settings.flows.AppSettingsRepository
import base.BaseAction
import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import consent.ConsentItem
import consentmode.ConsentModeViewModel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import user.UserRepository

/**
 * The learner's consent-mode choices: which data the analytics may store and use for ads. They are
 * kept on this device and handed to Firebase Analytics when saved.
 */
class ConsentModeSettingsViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
) : BaseViewModel(crashlytics, userRepository), ConsentModeViewModel {

    private val _items = MutableStateFlow<List<ConsentItem>>(emptyList())
    override val items: StateFlow<List<ConsentItem>> = _items.asStateFlow()

    init {
        viewModelScope.launch {
            val saved = appSettingsRepository.consentMode().first()
            // Choices are saved under the type's name. A saved map with no key for a type makes
            // that item granted, and saved keys that match no type are ignored.
            _items.value = ConsentType.values().map { ConsentItem(it, saved[it.name] ?: true) }
        }
    }

    override fun onConsentChanged(item: ConsentItem, isGranted: Boolean) {
        // Items are matched by type, so only the item of that type changes. The list is replaced
        // rather than changed in place, so the state flow emits.
        _items.value = _items.value.map { if (it.type == item.type) it.copy(isGranted = isGranted) else it }
    }

    override fun onSaveClicked() {
        // The choices are captured before the launch, so what is stored and what Firebase receives
        // are the same even if the learner toggles an item in between.
        val choices = _items.value
        viewModelScope.launch {
            processErrors(flow { emit(appSettingsRepository.setConsentMode(choices.associate { it.type.name to it.isGranted })) }) {
                retry("onConsentModeSettingsSave") { onSaveClicked() }
            }.collect {
                // This runs only after the store succeeds. Firebase gets GRANTED or DENIED for
                // each item, keyed by its consent type.
                firebaseAnalytics.setConsent(
                    choices.associate { it.type to if (it.isGranted) ConsentStatus.GRANTED else ConsentStatus.DENIED }
                )
                baseActions.send(BaseAction.NavigateBack)
            }
        }
    }
}
