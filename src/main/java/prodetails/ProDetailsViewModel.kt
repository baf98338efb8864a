package prodetails

import base.BaseView
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow

/** What ProDetailsFragment asks of its view model. */
interface ProDetailsViewModel : BaseView {
    /** The signed-in user; null until loaded. The screen's button follows `isPro`. */
    val user: Flow<User?>

    fun onManagePurchaseButtonClicked()

    fun onBecomeProButtonClicked()
}
