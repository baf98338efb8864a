package auth

import androidx.annotation.StringRes
import com.belriria.student.R

/** The providers a sign-in button stands for, with the button's label. */
enum class AuthButtonType(@StringRes val labelRes: Int) {
    FACEBOOK(R.string.auth_button_facebook),
    GOOGLE(R.string.auth_button_google),
    DKT(R.string.auth_button_dkt),
}
