package r9

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.model.user.AuthenticationProvider

/** [onClick] gets the provider chosen on a third-party login sheet opened from this fragment. */
fun Fragment.observeAuthButton(onClick: (AuthenticationProvider) -> Unit) {
    setFragmentResultListener("THIRD_PARTY_LOGIN_REQUEST_KEY") { _, bundle ->
        @Suppress("DEPRECATION")
        bundle.getParcelable<AuthenticationProvider>("THIRD_PARTY_LOGIN_TYPE")?.let(onClick)
    }
}

/** [onSkip] runs when a third-party login sheet opened from this fragment is dismissed without a choice. */
fun Fragment.observeThirdPartySkip(onSkip: () -> Unit) {
    setFragmentResultListener("THIRD_PARTY_DISMISS_REQUEST_KEY") { _, _ -> onSkip() }
}
