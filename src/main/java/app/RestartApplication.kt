package app

import android.app.Activity
import android.content.Intent
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.onboarding.StartupAction

/**
 * Starts the app again from its launcher in a new task, which ends every screen open now. The
 * launcher carries out [action] once the user is set up.
 */
fun Activity.restartApplication(action: StartupAction? = null) {
    startActivity(
        Intent(this, OnboardingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(OnboardingActivity.EXTRA_STARTUP_ACTION, action)
    )
}
