/*
 * Holds the product id and the account email as state flows that the sheet reads. loadProductId
 * feeds familyProduct, and observeFamilyProduct fills account from the user repository. The two
 * calls are independent, so either may come first.
 */
package familyproduct

import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import user.UserRepository

/** The family-product info sheet: what the family plan is, and whose account it would belong to. */
class FamilyProductInfoViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), FamilyProductInfoViewModel {

    private val productId = MutableStateFlow<String?>(null)
    /**
     * filterNotNull keeps the initial null from collectors, so they wait until loadProductId runs.
     * Because a StateFlow sits underneath, setting the same id again emits nothing new.
     */
    override val familyProduct: Flow<String> = productId.filterNotNull()

    private val email = MutableStateFlow<String?>(null)
    /**
     * A read-only view, so only this class sets the email. It stays null until
     * observeFamilyProduct finishes and remains null if the user has no email.
     */
    override val account: StateFlow<String?> = email.asStateFlow()

    override fun loadProductId(productId: String) {
        this.productId.value = productId
    }

    override suspend fun observeFamilyProduct() {
        email.value = userRepository.getUser().email
    }
}
