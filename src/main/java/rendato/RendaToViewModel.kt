package rendato

import actions.ActionsProvider
import base.BaseView
import com.belriria.student.feature.dashboard.level_chooser.RendaToEvent
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.StateFlow
import levels.LabeledItem
import levels.LevelChooserAction

/**
 * State is exposed as StateFlows, so a new collector gets the latest value at once.
 */
interface RendaToViewModel : BaseView, ActionsProvider<RendaToEvent> {

    val modeFlow: StateFlow<RendaToMode>
    val premiumFlow: StateFlow<Boolean>
    val levelItems: StateFlow<List<LabeledItem<String>>>
    val loadingFlow: StateFlow<Boolean>
    val errorFlow: StateFlow<Boolean>
    val user: StateFlow<User>

    fun refresh()
    fun setMode(mode: RendaToMode)
    fun setSelectedLevel(level: Int?)
    fun clearSelection()
    fun dispatchAction(action: LevelChooserAction)
}
