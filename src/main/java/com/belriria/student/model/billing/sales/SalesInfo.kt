package com.belriria.student.model.billing.sales

import android.os.Parcelable
import com.belriria.student.model.billing.Product
import kotlinx.parcelize.Parcelize

/** A sales offer: [products] at [discountPercentage] off, shown under [headerImageUrl]. */
@Parcelize
data class SalesInfo(
    val id: String,
    val title: String,
    val headerImageUrl: String,
    val discountPercentage: Int,
    val products: List<Product>,
) : Parcelable
