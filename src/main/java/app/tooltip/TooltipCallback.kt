/*
 * Wraps a target and an index into a no-argument function, so several unrelated actions share one
 * function type. invoke casts target to whatever type the chosen case expects, and a mismatch
 * throws ClassCastException.
 */
package app.tooltip

import android.view.View
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment

// Runs one of several bodies, chosen by caseIndex.
class TooltipCallback(
    val target: Any,
    val caseIndex: Int
) : () -> Any?
{
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 expects target to be a function that builds a TooltipConfig.
            0 -> (target as () -> TooltipConfig).invoke()
            1 -> {
                val fragment = target as MemoryExerciseFragment
                // Alpha is reset to 1 as well, so a view left faded still shows.
                fragment.binding.solutionRecyclerView.visibility = View.VISIBLE
                fragment.binding.solutionRecyclerView.alpha = 1.0f
                return Unit
            }
            else -> LessonResultSummaryFragment.createLazyValue(target as LessonResultSummaryFragment)
        }
    }

}
