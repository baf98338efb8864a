package rendato

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl
import kotlinx.coroutines.launch

// Reloads the level progressions after a failed load.
internal fun RendaToViewModelImpl.handleLevelProgressionsError(throwable: Throwable) {
    // The throwable is not used. The retry runs in viewModelScope, so it stops when the view model
    // is cleared.
    viewModelScope.launch {
        loadLevelProgressions()
    }
}
