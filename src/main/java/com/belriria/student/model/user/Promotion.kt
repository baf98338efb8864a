/*
 * Whether the user has an active promotion; it is part of SubscriptionState.
 */
package com.belriria.student.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Promotion(val isActive: Boolean) : Parcelable
