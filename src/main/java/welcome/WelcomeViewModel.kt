package welcome

import base.BaseView
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** What the welcome screen needs of its view model. */
interface WelcomeViewModel : BaseView {
    /** The language the welcome screen greets in, by its code. */
    val uiState: StateFlow<String>

    /** Each time the learner asks to join the demo classroom. */
    val events: SharedFlow<Unit>

    fun onJoinDemoClassroomClick()
}
