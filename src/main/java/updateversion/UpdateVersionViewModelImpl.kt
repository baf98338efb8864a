package updateversion

import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import crashlytics.CrashlyticsLogger
import user.UserRepository

/** The update-version screen: its button leads to the store, where the app is updated. */
class UpdateVersionViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), UpdateVersionViewModel {
    override val actions: ActionChannel<UpdateVersionAction> = actionChannel(this)

    override fun onPrimaryButtonClicked() {
        actions.send(UpdateVersionAction.OpenStore)
    }
}
