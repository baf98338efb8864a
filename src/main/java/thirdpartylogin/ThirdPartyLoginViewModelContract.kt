package thirdpartylogin

import base.BaseView
import channel.ActionChannel
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import kotlinx.coroutines.flow.StateFlow

/** What the third-party login sheet needs of its view model. */
interface ThirdPartyLoginViewModelContract : BaseView {
    val actions: ActionChannel<ThirdPartyLoginAction>

    /** Where the sheet was opened, which decides its buttons and whether it may be closed. */
    val thirdPartyLoginType: StateFlow<ThirdPartyLoginType>

    val authButtons: StateFlow<List<AuthButton>>

    fun onAuthButtonClicked(item: AuthButton)

    /** The learner closes the sheet without a provider. */
    fun onDismiss()

    fun setThirdPartyLoginType(thirdPartyLoginType: ThirdPartyLoginType)
}
