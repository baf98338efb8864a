/*
 * Collects the RendaToFragment view model's error flow and sets whether the bottom sheet can be
 * cancelled from each emitted Boolean; the scope argument is unused.
 */
package rendato

import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class RendaToCancelableObserver(private val fragment: RendaToFragment) {

    suspend operator fun invoke(scope: CoroutineScope) = fragment.viewModel.getErrorFlow()
        .collectLatest { RendaToCancelableUpdater(fragment).update(it) }

    private class RendaToCancelableUpdater(private val fragment: RendaToFragment) {
        fun update(value: Boolean) = BaseBottomSheetDialogFragment.applyCancelable(fragment, value)
    }
}
