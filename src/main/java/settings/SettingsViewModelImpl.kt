/*
 * Builds the row list from the user flow and the UI mode flow, turns taps on rows into navigation,
 * web pages or a purchase restore, and sends one-off messages through the actions channel. The
 * cached user state is shared by items, onItemSelected and onCopyUserIdClicked. The last two read
 * its current value, so before the first user arrives, taps on terms or privacy open the general
 * pages and copying the id does nothing.
 */
package settings

import androidx.lifecycle.viewModelScope
import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import appevents.AppEvent
import base.BaseAction
import base.BaseViewModel
import buttons.createAuthButtons
import channel.ActionChannel
import channel.actionChannel
import clipboard.ClipboardManagerWrapper
import com.belriria.student.R
import com.belriria.student.model.user.User
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.WebNavigator
import resources.ResourceProvider
import uimode.UiMode
import user.UserRepository

/**
 * The settings list of the signed-in learner: sign-in buttons while the learner has no account,
 * the pro details and restoring a purchase, the UI mode and consent screens, the terms, privacy
 * policy and survey pages (a public-administration learner gets that programme's terms), the app
 * version, and the learner's id to copy or to send to the support.
 */
class SettingsViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    appSettingsRepository: AppSettingsRepository,
    private val eventBus: EventBus,
    private val resources: ResourceProvider,
    private val clipboard: ClipboardManagerWrapper,
    private val productRepository: BillingViewModel,
    private val versionName: String,
    private val buildNumber: String,
    private val osVersion: Int,
    private val surveyUrl: String,
    private val termsUrl: String,
    private val privacyPolicyUrl: String,
    private val publicAdministrationTermsUrl: String,
    private val publicAdministrationPrivacyPolicyUrl: String,
) : BaseViewModel(crashlytics, userRepository), SettingsViewModel {

    override val actions: ActionChannel<SettingsAction> = actionChannel(this)

    /**
     * Starts as null until the repository emits; sharingStarted is inherited from the base view
     * model.
     */
    private val user: StateFlow<User?> = userRepository.observeUser(100L)
        .stateIn(viewModelScope, sharingStarted, null)

    /**
     * Nulls are filtered out, so the list stays empty until a user arrives; each new user or UI
     * mode rebuilds the whole list.
     */
    override val items: StateFlow<List<SettingsItem>> = combine(user.filterNotNull(), appSettingsRepository.uiMode(), ::itemsFor)
        .stateIn(viewModelScope, sharingStarted, emptyList())

    /**
     * Rows come out in the order they are added. A signed-in learner gets 12 rows (three headers,
     * eight entries and the id row); an anonymous learner gets 14, because the account header and
     * auth buttons come first.
     */
    private fun itemsFor(user: User, uiMode: UiMode): List<SettingsItem> = buildList {
        if (user.isAnonymous) {
            add(SettingsHeader(R.string.settings_account))
            // The buttons are built from the source language code; a missing language gives an
            // empty code.
            add(AuthItems(user.sourceLanguage?.code.orEmpty().createAuthButtons()))
        }
        add(SettingsHeader(R.string.settings_subscription))
        add(SettingsEntry(SettingsEntryType.PRO_DETAILS))
        add(SettingsEntry(SettingsEntryType.RESTORE_PURCHASE))
        add(SettingsHeader(R.string.settings_app))
        add(SettingsEntry(SettingsEntryType.UI_MODE, resources.getString(uiMode.titleRes)))
        add(SettingsEntry(SettingsEntryType.CONSENT))
        add(SettingsHeader(R.string.settings_about))
        add(SettingsEntry(SettingsEntryType.TERMS))
        add(SettingsEntry(SettingsEntryType.PRIVACY_POLICY))
        add(SettingsEntry(SettingsEntryType.SURVEY))
        // The version row fills the string's three placeholders with versionName, buildNumber and
        // osVersion, in that order.
        add(SettingsEntry(SettingsEntryType.VERSION, resources.getFormattedString(R.string.settings_version_value, versionName, buildNumber, osVersion)))
        add(UserIdItem(user.id))
    }

    override fun onItemSelected(item: SettingsItem) {
        // Only SettingsEntry rows act on a tap; headers, auth rows and the id row are ignored
        // here.
        if (item !is SettingsEntry) return
        // A user not yet loaded counts as outside public administration, so the general terms and
        // privacy URLs are used.
        val publicAdministration = user.value?.isPublicAdministrationMember == true
        when (item.type) {
            SettingsEntryType.PRO_DETAILS -> baseActions.send(BaseAction.Navigate(R.id.proDetailsFragment))
            SettingsEntryType.RESTORE_PURCHASE -> restorePurchase()
            SettingsEntryType.UI_MODE -> baseActions.send(BaseAction.Navigate(R.id.uiModeSwitcherFragment))
            SettingsEntryType.CONSENT -> baseActions.send(BaseAction.Navigate(R.id.consentModeSettingsFragment))
            SettingsEntryType.TERMS -> openPage(if (publicAdministration) publicAdministrationTermsUrl else termsUrl)
            SettingsEntryType.PRIVACY_POLICY ->
                openPage(if (publicAdministration) publicAdministrationPrivacyPolicyUrl else privacyPolicyUrl)
            SettingsEntryType.SURVEY -> openPage(surveyUrl)
            // The version row only shows text.
            SettingsEntryType.VERSION -> Unit
        }
    }

    private fun openPage(url: String) {
        // Opening a page needs an activity, so the work is sent as a WithActivity action for the
        // screen to run.
        baseActions.send(BaseAction.WithActivity { WebNavigator.openWebView(it, url, null) })
    }

    /** Verifies the store's purchases again; a restored one makes the learner pro. */
    private fun restorePurchase() {
        viewModelScope.launch {
            // The trailing block passes processErrors a retry that runs the whole restore again.
            processErrors(flow { emit(productRepository.restorePurchases()) }) {
                retry("restorePurchase") { restorePurchase() }
            }.collect { state ->
                if (state != null) {
                    // A non-null state means something was restored, so a fresh fetch of the user
                    // is awaited before UserRefreshed is announced.
                    userRepository.fetchUser().first()
                    eventBus.send(AppEvent.UserRefreshed)
                }
                // A message is shown in both cases: purchase restored, or nothing to restore.
                val message = if (state != null) R.string.settings_purchase_restored else R.string.settings_nothing_to_restore
                actions.send(SettingsAction.ShowMessage(resources.getString(message)))
            }
        }
    }

    override fun onUserSupportEmailClicked() {
        actions.send(SettingsAction.SendSupportEmail)
    }

    override fun onCopyUserIdClicked() {
        // Nothing is copied or shown before the user has loaded.
        val userId = user.value?.id ?: return
        // The Long id is copied as its decimal text; for example, 42 becomes "42".
        clipboard.copy(userId.toString())
        actions.send(SettingsAction.ShowMessage(resources.getString(R.string.settings_user_id_copied)))
    }
}
