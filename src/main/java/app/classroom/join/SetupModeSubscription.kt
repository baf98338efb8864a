/*
 * Switches the join screen layout for each emitted setup mode. Default mode attaches the code
 * watcher and hides the deep-link content. Deep-link mode hides the code input and shows a
 * placeholder description.
 */
package app.classroom.join

import android.view.View
import com.belriria.student.R
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment

internal suspend fun ClassroomJoinFragment.collectSetupMode() {
    viewModel.observeSetupMode().collect { setupMode ->
        when (setupMode) {
            SetupMode.DEFAULT -> {
                binding.codeInput.input.addTextChangedListener(ClassroomCodeTextWatcher(this))
                binding.deepLinkContent.root.visibility = View.GONE
            }
            SetupMode.PREFILLED_WITH_DEEPLINK -> {
                // Empty names fill both format placeholders until collectClassroomDescription
                // writes in the real class and teacher names.
                binding.descriptionText.text =
                    getString(R.string.classroom_join_description_for_deep_link_join, "", "")
                binding.codeInput.root.visibility = View.GONE
            }
        }
    }
}
