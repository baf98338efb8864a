package consentmode

import base.BaseAction
import base.BaseView
import channel.ActionChannel
import consent.ConsentItem
import kotlinx.coroutines.flow.StateFlow

/** The view model of the consent-mode settings screen, as its binding and rows hold it. */
interface ConsentModeViewModel : BaseView {
    /** The learner's choices, as changed on the screen and not saved yet. */
    val items: StateFlow<List<ConsentItem>>

    val baseActions: ActionChannel<BaseAction>

    fun onConsentChanged(item: ConsentItem, isGranted: Boolean)

    /** Keeps the choices, hands them to the analytics and closes the screen. */
    fun onSaveClicked()
}
