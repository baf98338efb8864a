package thirdpartylogin

import auth.AuthButtonType
import com.belriria.student.R
import recycler.BindableItem

/** A sign-in button of the third-party login sheet. */
data class AuthButton(val type: AuthButtonType) : BindableItem {
    override val layoutId: Int get() = R.layout.item_authentication_button
}
