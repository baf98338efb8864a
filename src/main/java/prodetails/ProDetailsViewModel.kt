package prodetails

import base.BaseAction
import base.BaseView
import channel.ActionChannel
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What ProDetailsFragment asks of its view model. */
interface ProDetailsViewModel : BaseView {
    /** The signed-in user; null until loaded. The screen's button follows `isPro`. */
    val user: Flow<User?>

    /** True until the user is loaded; the button shows its progress meanwhile. */
    val state: StateFlow<Boolean>

    val baseActions: ActionChannel<BaseAction>

    fun onManagePurchaseButtonClicked()

    fun onBecomeProButtonClicked()

    fun onBackClicked()
}
