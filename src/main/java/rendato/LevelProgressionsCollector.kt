/*
 * Puts a loaded level-progressions state into the view model's levelProgressions holder, replacing
 * the previous value.
 */
package rendato

import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl
import uistate.UiState

internal fun RendaToViewModelImpl.setLevelProgressions(levelProgressions: UiState<List<Action.LevelProgression>>) {
    this.levelProgressions.value = levelProgressions
}
