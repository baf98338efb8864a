package com.belriria.student.model.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A redeemed promotion code: Pro until the end of [validUntil] (an ISO 8601 date), kept as JSON in the user row.
 */
@Parcelize
data class PromotionCodeResult(
    val code: String,
    val validUntil: String,
) : Parcelable
