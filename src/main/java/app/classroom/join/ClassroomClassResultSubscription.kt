/*
 * Mirrors each classroom lookup result onto the code input. An error result sets the error text, a
 * found result sets info text from its message resource followed by the teacher name, and any
 * other result clears both messages.
 */
package app.classroom.join

import classroom.ClassroomClassResult
import com.belriria.student.R
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment

internal suspend fun ClassroomJoinFragment.collectClassroomClassResult() {
    viewModel.observeClassroomClassResult().collect { result ->
        val binding = binding
        binding.codeInput.errorMessage = (
            if (result is ClassroomClassResult.Error) getString(R.string.classroom_join_error) else null
        )
        binding.codeInput.infoMessage = (
            (result as? ClassroomClassResult.Found)?.let { found ->
                "${requireContext().getString(found.messageRes)} ${found.classroomClass.teacher.name}"
            }
        )
    }
}
