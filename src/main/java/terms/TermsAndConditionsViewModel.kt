package terms

import base.BaseView
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import kotlinx.coroutines.flow.Flow

/** What the terms and conditions sheet needs of its view model. */
interface TermsAndConditionsViewModel : BaseView {
    /** The wording the sheet shows: consumer or public-administration terms. */
    val termsAndConditionsType: Flow<TermsAndConditionsType>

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
