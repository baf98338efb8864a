package com.belriria.student.feature.onboarding.third_party_login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the third-party login sheet was opened; only the welcome screen's sheet offers Google and may be closed. */
sealed class ThirdPartyLoginType : Parcelable {
    @Parcelize
    data object Welcome : ThirdPartyLoginType()

    @Parcelize
    data object StudyPlan : ThirdPartyLoginType()
}
