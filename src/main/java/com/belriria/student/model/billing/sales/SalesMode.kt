package com.belriria.student.model.billing.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the sales screen gets its offer: already loaded, or fetched for a position. */
sealed class SalesMode : Parcelable {

    @Parcelize
    data class Preloaded(val salesInfo: SalesInfo) : SalesMode()

    @Parcelize
    data class FetchByPosition(val position: SalesPosition) : SalesMode()
}
