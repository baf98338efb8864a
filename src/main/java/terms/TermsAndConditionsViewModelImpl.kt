package terms

import analytics.Analytics
import androidx.core.os.bundleOf
import base.BaseAction
import base.BaseViewModel
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation.WebNavigator
import user.UserRepository

/**
 * The terms sheet: the first terms are the terms of use, the second the privacy policy, each in
 * the consumer or the public-administration version. Once accepted, continuing hands the
 * acceptance to the screen under the sheet.
 */
class TermsAndConditionsViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val termsUrl: String,
    private val privacyPolicyUrl: String,
    private val publicAdministrationTermsUrl: String,
    private val publicAdministrationPrivacyPolicyUrl: String,
    analytics: Analytics,
) : BaseViewModel(crashlytics, userRepository), TermsAndConditionsViewModel {

    private val type = MutableStateFlow(TermsAndConditionsType.B2C)
    override val termsAndConditionsType: StateFlow<TermsAndConditionsType> = type.asStateFlow()

    private val _isAccepted = MutableStateFlow(false)
    override val isAccepted: StateFlow<Boolean> = _isAccepted.asStateFlow()

    override fun setTermsType(type: TermsAndConditionsType) {
        this.type.value = type
    }

    override fun onFirstTermsClicked() = openTerms()

    override fun onSecondTermsClicked() = openPrivacyPolicy()

    override fun onFirstTermsLinkClicked() = openTerms()

    override fun onSecondTermsLinkClicked() = openPrivacyPolicy()

    override fun onCloseClicked() {
        baseActions.send(BaseAction.NavigateBack)
    }

    /** Only the header's close button closes the sheet. */
    override fun onHeaderClicked() = Unit

    override fun onAcceptClicked() {
        _isAccepted.value = true
    }

    override fun onContinueClicked() {
        if (!_isAccepted.value) return
        baseActions.send(BaseAction.SetResult(REQUEST_KEY, bundleOf(REQUEST_KEY to true)))
        baseActions.send(BaseAction.NavigateBack)
    }

    private fun openTerms() = open(
        if (type.value == TermsAndConditionsType.PUBLIC_ADMINISTRATION) publicAdministrationTermsUrl else termsUrl
    )

    private fun openPrivacyPolicy() = open(
        if (type.value == TermsAndConditionsType.PUBLIC_ADMINISTRATION) publicAdministrationPrivacyPolicyUrl else privacyPolicyUrl
    )

    private fun open(url: String) {
        baseActions.send(BaseAction.WithActivity { WebNavigator.openWebView(it, url, null) })
    }

    private companion object {
        /** The key the welcome screen listens under for the accepted terms. */
        const val REQUEST_KEY = "TERMS_AND_CONDITIONS_REQUEST_KEY"
    }
}
