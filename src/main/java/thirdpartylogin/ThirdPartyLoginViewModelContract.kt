package thirdpartylogin

import base.BaseView
import channel.ActionChannel
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction

/** What the third-party login sheet needs of its view model. */
interface ThirdPartyLoginViewModelContract : BaseView {
    val actions: ActionChannel<ThirdPartyLoginAction>
}
