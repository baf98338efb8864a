package practiceexpressions

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the statistics in the page's counters, and tells the practice tab whether its timer
 * overlay may show while the page is the one shown, again each time it is shown. [continuation]
 * is unused and always null.
 */
class ExpressionsStateCollector(
    private val fragment: PracticeExpressionsFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.practiceWithProgress().collect { statistics ->
                with(fragment.binding) {
                    vocabularyLevel.valueTicker.text = statistics.vocabularyLevel.toString()
                    vocabularyImprovement.valueTicker.text = statistics.vocabularyImprovement.toString()
                    grammarStrength.valueTicker.text = fragment.getString(R.string.practice_percentage, statistics.grammarStrength)
                }
            }
        }
        fragment.viewModel.canShowOverlay.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collectLatest {
            fragment.setFragmentResult("CAN_SHOW_OVERLAY_REQUEST_KEY", bundleOf("CAN_SHOW_OVERLAY_BUNDLE_KEY" to it))
        }
    }
}
