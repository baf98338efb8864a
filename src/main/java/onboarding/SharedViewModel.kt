package onboarding

import android.os.Bundle
import base.BaseView
import com.belriria.student.model.user.AuthenticationProvider

/** The onboarding view model shared by the welcome screen and its dialogs. */
interface SharedViewModel : BaseView {
    /** Takes the result bundle of the choice dialog. */
    fun onChoiceResult(bundle: Bundle)

    fun onAuthButtonClicked(provider: AuthenticationProvider)

    fun startLogin()
}
