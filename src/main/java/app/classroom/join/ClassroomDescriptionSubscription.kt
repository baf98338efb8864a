/*
 * Fills the description text with the deep-link join string whenever the view model publishes a
 * class description.
 */
package app.classroom.join

import com.belriria.student.R
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ClassroomJoinFragment.collectClassroomDescription() {
    // filterNotNull skips null states, so the placeholder text set in collectSetupMode stays until
    // a real description arrives.
    viewModel.observeClassroomDescription().filterNotNull().collect { description ->
        binding.descriptionText.text = getString(
            R.string.classroom_join_description_for_deep_link_join,
            description.className,
            description.teacherName
        )
    }
}
