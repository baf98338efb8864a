package authdialog

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.model.user.AuthenticationProvider

/** Runs [listener] with the provider the user picks on the third-party login sheet. */
fun Fragment.setOnAuthButtonClickedListener(listener: (AuthenticationProvider) -> Unit) {
    setFragmentResultListener("THIRD_PARTY_LOGIN_REQUEST_KEY") { _, bundle ->
        val provider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("THIRD_PARTY_LOGIN_TYPE", AuthenticationProvider::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("THIRD_PARTY_LOGIN_TYPE")
        }
        provider?.let(listener)
    }
}

/** Runs [listener] when the user closes the third-party login sheet without a provider. */
fun Fragment.setOnThirdPartyLoginSkippedListener(listener: () -> Unit) {
    setFragmentResultListener("THIRD_PARTY_DISMISS_REQUEST_KEY") { _, bundle ->
        if (bundle.getBoolean("THIRD_PARTY_DISMISSED")) listener()
    }
}
