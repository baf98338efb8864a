package purchase

import base.BaseView
import kotlinx.coroutines.flow.Flow

/** What PriceCommunicationFragment asks of its view model. */
interface PriceCommunicationViewModel : BaseView {
    /** Sets the view model up for the screen that opened the sheet. */
    fun initialize(source: String)

    /** Emits each time the sheet should close. */
    fun dismissEvents(): Flow<Unit>
}
