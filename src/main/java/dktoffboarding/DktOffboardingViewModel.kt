package dktoffboarding

import base.BaseAction
import base.BaseView
import channel.ActionChannel

/** The screen that tells a DKT member the DKT access ended and offers another sign-in to keep the progress. */
interface DktOffboardingViewModel : BaseView {
    val baseActions: ActionChannel<BaseAction>

    fun onCloseClicked()
}
