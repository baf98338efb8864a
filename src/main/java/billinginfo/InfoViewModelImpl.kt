/*
 * Keeps the info type the sheet shows and turns the sheet's clicks into one-off InfoState actions.
 * loadInfo must come first: until then the button and cancelling send nothing, while a link click
 * sends its url regardless.
 */
package billinginfo

import base.BaseViewModel
import channel.actionChannel
import com.belriria.student.feature.billing.info.InfoType
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import user.UserRepository

/** The info sheet: its button and its cancelling close it alike. */
class InfoViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), InfoViewModel {

    private val infoType = MutableStateFlow<InfoType?>(null)
    override val infoTypeFlow: StateFlow<InfoType?> = infoType.asStateFlow()
    /**
     * Closed when this view model is cleared; actions wait until the sheet collects them.
     */
    private val states = actionChannel<InfoState>(this)

    override fun loadInfo(infoType: InfoType) {
        this.infoType.value = infoType
    }

    override fun observeInfoState(): Flow<InfoState> = states

    override fun onLinkClicked(url: String) {
        states.send(InfoState.LinkClicked(url))
    }

    override fun onActionClicked() = close()

    override fun onCancelled() = close()

    private fun close() {
        // Without a loaded type nothing is sent and the sheet stays open.
        infoType.value?.let { states.send(InfoState.Closed(it)) }
    }
}
