/*
 * Declares what the level chooser screen reads and calls: state flows for mode, items, loading,
 * errors and user, a stream of one-off events, and handlers for clicks and placement-test results.
 */
package rendato

import actions.ActionsProvider
import base.BaseView
import com.belriria.student.feature.dashboard.level_chooser.RendaToEvent
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import levels.LabeledItem
import levels.LevelChooserAction

interface RendaToViewModel : BaseView, ActionsProvider<RendaToEvent> {

    /**
     * A plain Flow, unlike the StateFlows below, each of which always holds a current value.
     */
    val actionEvents: Flow<RendaToEvent>
    val mode: StateFlow<RendaToMode?>
    val showPlacementTestButton: StateFlow<Boolean>
    val items: StateFlow<List<LevelChooserAction>>
    /**
     * Loading, error and user state are exposed through getter functions rather than properties.
     */
    fun getLoadingFlow(): StateFlow<Boolean>

    /** Whether the chooser may be closed without choosing. */
    fun getErrorFlow(): StateFlow<Boolean>
    fun getUser(): StateFlow<User?>

    fun setMode(mode: RendaToMode)
    fun setSelectedLevel(level: Int?)
    fun onSolvePlacementTestButtonClicked()
    fun onContinueButtonClicked()
    fun onItemClicked(item: LevelChooserAction)

    /** The level the placement test recommends, or null when it was not finished. */
    fun onRecommendedLevelResult(level: Int?)
}
