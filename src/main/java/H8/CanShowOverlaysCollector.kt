/*
 * Republishes each canShowOverlays value as a fragment result, so a listener registered for that
 * request key receives the latest flag.
 */
package H8

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun PracticeLessonsFragment.subscribeToCanShowOverlays() {
    viewModel.canShowOverlays.collectLatest {
        setFragmentResult("CAN_SHOW_OVERLAY_REQUEST_KEY", bundleOf("CAN_SHOW_OVERLAY_BUNDLE_KEY" to it))
    }
}
