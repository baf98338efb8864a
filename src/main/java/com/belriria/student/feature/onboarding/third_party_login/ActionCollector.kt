/*
 * Turns each third-party login action from the view model into a fragment result on the fragment's
 * parent fragment manager, then calls navigateUp to close the sheet. The three login actions go
 * through sendLoginResult with the matching AuthenticationProvider. Dismiss posts a boolean under
 * its own request key. Both parentFragmentManager and findNavController need the fragment to be
 * attached, so actions must only be emitted while it is.
 */
package com.belriria.student.feature.onboarding.third_party_login

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction.Dismiss
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction.DktLogin
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction.FacebookLogin
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction.GoogleLogin
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment.Companion.sendLoginResult
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val fragment: ThirdPartyLoginFragment) :
    FlowCollector<ThirdPartyLoginAction> {

    override suspend fun emit(value: ThirdPartyLoginAction) {
        // In every branch the result is set before navigateUp, so it is posted while the fragment
        // is still attached.
        when (value) {
            FacebookLogin -> {
                sendLoginResult(fragment, AuthenticationProvider.FACEBOOK)

                fragment.findNavController().navigateUp()
            }
            GoogleLogin -> {
                sendLoginResult(fragment, AuthenticationProvider.GOOGLE)

                fragment.findNavController().navigateUp()
            }
            DktLogin -> {
                sendLoginResult(fragment, AuthenticationProvider.DKT)

                fragment.findNavController().navigateUp()
            }
            Dismiss -> {
                // A listener must use the same request key and read the THIRD_PARTY_DISMISSED key.
                // Both strings are plain literals here, not shared constants, so they must match
                // the listener's exactly.
                val result = bundleOf("THIRD_PARTY_DISMISSED" to true)
                fragment.parentFragmentManager.setFragmentResult(
                    "THIRD_PARTY_DISMISS_REQUEST_KEY",
                    result
                )

                fragment.findNavController().navigateUp()
            }
        }
    }
}
