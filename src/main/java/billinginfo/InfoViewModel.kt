package billinginfo

import base.BaseView
import com.belriria.student.feature.billing.info.InfoType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What InfoFragment asks of its view model. */
interface InfoViewModel : BaseView {
    /** The info shown; null until [loadInfo]. */
    val infoTypeFlow: StateFlow<InfoType?>

    fun loadInfo(infoType: InfoType)

    /** What the sheet does next: close, or open a link. */
    fun observeInfoState(): Flow<InfoState>

    /** A link in the description was clicked. */
    fun onLinkClicked(url: String)

    /** The sheet's button was clicked. */
    fun onActionClicked()

    /** The sheet was cancelled (back or a tap outside). */
    fun onCancelled()
}

/** What the info sheet does next. */
sealed class InfoState {
    /** The sheet closes; the screen below learns that [infoType] was shown. */
    data class Closed(val infoType: InfoType) : InfoState()

    data class LinkClicked(val url: String) : InfoState()
}
