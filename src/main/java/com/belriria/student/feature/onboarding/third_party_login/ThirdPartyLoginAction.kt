package com.belriria.student.feature.onboarding.third_party_login

/** What the third-party login sheet does after a tap: sign in with a provider, or close. */
sealed class ThirdPartyLoginAction {
    object FacebookLogin : ThirdPartyLoginAction()
    object GoogleLogin : ThirdPartyLoginAction()
    object DktLogin : ThirdPartyLoginAction()
    object Dismiss : ThirdPartyLoginAction()
}
