package com.belriria.student.feature.billing.parent

import android.os.Parcelable
import com.belriria.student.model.billing.sales.SalesMode
import kotlinx.parcelize.Parcelize

/** The screen ShopActivity opens on. */
sealed class ShopActivityStartDestination : Parcelable {

    /** The product list. */
    @Parcelize
    data object Shop : ShopActivityStartDestination()

    /** The welcome after a purchase. */
    @Parcelize
    data object ProWelcome : ShopActivityStartDestination()

    /** The success of a redeemed discount. */
    @Parcelize
    data object DiscountSuccess : ShopActivityStartDestination()

    /** A sales offer, loaded or fetched as [mode] says. */
    @Parcelize
    data class Sales(val mode: SalesMode) : ShopActivityStartDestination()
}
