package terms

import base.BaseAction
import base.BaseView
import channel.ActionChannel
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What the terms and conditions sheet needs of its view model. */
interface TermsAndConditionsViewModel : BaseView {
    /** The wording the sheet shows: consumer or public-administration terms. */
    val termsAndConditionsType: Flow<TermsAndConditionsType>

    /** Whether the learner has accepted the terms, which lets them continue. */
    val isAccepted: StateFlow<Boolean>

    /** What the sheet carries out: pages to open, its result, closing. */
    val baseActions: ActionChannel<BaseAction>

    fun setTermsType(type: TermsAndConditionsType)

    /** The row of the first terms was tapped. */
    fun onFirstTermsClicked()

    fun onSecondTermsClicked()

    /** The link inside the text of the first terms was tapped. */
    fun onFirstTermsLinkClicked()

    fun onSecondTermsLinkClicked()

    fun onCloseClicked()

    fun onHeaderClicked()

    fun onContinueClicked()

    fun onAcceptClicked()
}
