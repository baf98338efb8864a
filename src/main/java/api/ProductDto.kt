/*
 * A shop product as the API sends it; toModel copies each field by position into Product.
 */
package api

import com.belriria.student.model.billing.Product

data class ProductDto(
    val id: String,
    val title: String,
    val description: String,
    val isSubscription: Boolean,
    val isFamily: Boolean,
    val isHighlighted: Boolean,
)

fun ProductDto.toModel() = Product(id, title, description, isSubscription, isFamily, isHighlighted)
