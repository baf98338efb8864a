package com.belriria.student.feature.institutional_user.institutional_login

import base.BaseAction
import base.BaseView
import channel.ActionChannel

/** The institutional sign-in screen, which a learner who is a DKT member already leaves for the DKT offboarding. */
interface InstitutionalLoginViewModel : BaseView {
    val baseActions: ActionChannel<BaseAction>
}
