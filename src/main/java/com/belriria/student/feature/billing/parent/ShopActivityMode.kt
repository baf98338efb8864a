/*
 * A parcelable enum with two launch modes, whose name is kept for shrinking.
 */
package com.belriria.student.feature.billing.parent

import android.os.Parcelable
import com.google.android.gms.common.annotation.KeepName
import kotlinx.parcelize.Parcelize

@KeepName
@Parcelize
enum class ShopActivityMode : Parcelable {
    ONBOARDING,

    DASHBOARD;
}
