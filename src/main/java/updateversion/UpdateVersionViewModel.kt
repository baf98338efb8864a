package updateversion

import actions.ActionsProvider
import base.BaseView

/** What the update-version screen needs of its view model. */
interface UpdateVersionViewModel : BaseView, ActionsProvider<UpdateVersionAction> {
    fun onPrimaryButtonClicked()
}

/** What the update-version screen is asked to do. */
sealed class UpdateVersionAction {
    /** The app's page in the store, to install the new version from. */
    data object OpenStore : UpdateVersionAction()
}
