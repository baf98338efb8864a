package familyproduct

import base.BaseView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The view model of the family-product info sheet. */
interface FamilyProductInfoViewModel : BaseView {
    /** The id of the family product explained, once loaded. */
    val familyProduct: Flow<String>

    /** The account the family plan would belong to: the signed-in user's email, if any. */
    val account: StateFlow<String?>

    fun loadProductId(productId: String)

    /** Loads the account the sheet names. */
    suspend fun observeFamilyProduct()
}
