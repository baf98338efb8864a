/*
 * A sales offer with its discount and products; toModel also converts every nested ProductDto into
 * a Product.
 */
package api

import com.belriria.student.model.billing.sales.SalesInfo

data class SalesInfoDto(
    val id: String,
    val title: String,
    val headerImageUrl: String,
    val discountPercentage: Int,
    val products: List<ProductDto>,
)

fun SalesInfoDto.toModel() = SalesInfo(id, title, headerImageUrl, discountPercentage, products.map { it.toModel() })
