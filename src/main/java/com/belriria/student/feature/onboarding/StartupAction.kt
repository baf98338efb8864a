package com.belriria.student.feature.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the launcher does once the user is set up again after [app.restartApplication]. */
sealed class StartupAction : Parcelable {
    /** Open the level chooser on the dashboard. */
    @Parcelize
    data object ShowRendaTo : StartupAction()
}
