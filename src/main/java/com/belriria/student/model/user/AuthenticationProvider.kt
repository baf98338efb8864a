/*
 * Names the ways a user can be signed in, as a parcelable enum.
 */
package com.belriria.student.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AuthenticationProvider : Parcelable {
    FACEBOOK,
    GOOGLE,
    DKT,
    TRIAL
}
