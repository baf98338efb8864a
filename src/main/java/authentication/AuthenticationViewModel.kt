package authentication

import androidx.fragment.app.FragmentActivity
import base.BaseView
import com.belriria.student.model.user.AuthenticationProvider

/** What the study plan asks of the shared onboarding view model: the sign-in it offers. */
interface AuthenticationViewModel : BaseView {
    fun onAuthButtonClicked(provider: AuthenticationProvider)

    /** The user chose to sign in with another profile. */
    fun onChangeProfileButtonClicked(activity: FragmentActivity)
}
