/*
 * Combines the user's payment and promotion into one parcelable subscription state.
 */
package com.belriria.student.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionState(
    val payment: Payment,
    val promotion: Promotion
) : Parcelable
