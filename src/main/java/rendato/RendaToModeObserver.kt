package rendato

import com.belriria.student.R
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class RendaToModeObserver(private val fragment: RendaToFragment) {

    suspend operator fun invoke(scope: CoroutineScope) =
        fragment.viewModel.mode
            .filterNotNull()
            .collectLatest { RendaToModeTitleUpdater(fragment).update(it) }

    private class RendaToModeTitleUpdater(private val fragment: RendaToFragment) {
        /**
         * This when is used as a value and must cover every mode, so a new RendaToMode
         * subtype needs a title here.
         */
        fun update(mode: RendaToMode) = fragment.binding().toolbar.setTitle(fragment.requireContext().getString(when (mode) {
            is RendaToMode.SelectLevel -> R.string.level_chooser_title
            is RendaToMode.ChangeLevel -> R.string.change_level
        }))
    }
}
