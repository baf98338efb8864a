package onboarding

import android.os.Bundle
import base.BaseView
import com.belriria.student.feature.onboarding.OnboardingNavigation
import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The onboarding view model shared by the welcome screen and its dialogs. */
interface SharedViewModel : BaseView {
    /** The next route, until the activity has taken it. */
    val navigation: StateFlow<OnboardingNavigation?>

    /** True while a sign-in runs. */
    val isLoading: StateFlow<Boolean>

    /** The last sign-in error, until a login succeeds. */
    val error: StateFlow<Throwable?>

    /** Takes the result bundle of the choice dialog. */
    fun onChoiceResult(bundle: Bundle)

    fun onAuthButtonClicked(provider: AuthenticationProvider)

    /** Starts the sign-in of a new learner, once the terms are accepted. */
    fun startLogin()

    /** A new learner starts: the terms come first. */
    fun onStartClicked()

    /** A learner with an account logs in: the providers are offered. */
    fun onLoginClicked()

    /** Joins the demo class, signing a new learner in first; emits the class. */
    fun joinDemoClassroom(): Flow<ClassroomClass>
}
