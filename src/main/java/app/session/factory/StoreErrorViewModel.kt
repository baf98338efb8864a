package app.session.factory

import base.BaseView
import base.BaseViewModel
import channel.actionChannel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.Flow
import user.UserRepository

/** The store-error sheet: the store could not be reached; OK closes the sheet. */
class StoreErrorViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), BaseView {

    private val dismissals = actionChannel<Unit>(this)

    /** Emits each time the sheet should close. */
    fun dismissEvents(): Flow<Unit> = dismissals

    fun onOkClicked() {
        dismissals.send(Unit)
    }
}
