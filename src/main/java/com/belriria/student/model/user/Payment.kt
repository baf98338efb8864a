/*
 * A user's payment: whether it is active, its provider, and the bought product's id.
 */
package com.belriria.student.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    val isActive: Boolean,
    val origin: SubscriptionProvider,
    val productId: String
) : Parcelable
