/*
 * Builds the lesson menu's navigation actions, each a generic action pairing a navigation id with
 * an argument bundle. The intro and the result summary go in as parcelables under
 * "lessonIntroArgs" and "resultSummary". LessonIntroDialogFragment and LessonResultSummaryFragment
 * read them back under the same keys.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.LessonIntroArgs

/** The lesson menu's ways to the lesson's other screens. */
class DrariRiaFragmentDirections private constructor() {
    /**
     * One data class serves all three actions, since they differ only in id and arguments.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionDrariRiaFragmentToLessonIntroFragment(lessonIntroArgs: LessonIntroArgs): NavDirections =
            Action(R.id.action_drariRiaFragment_to_lessonIntroFragment, Bundle().apply { putParcelable("lessonIntroArgs", lessonIntroArgs) })

        fun actionDrariRiaFragmentToLessonResultSummaryFragment(resultSummary: LessonResultSummary): NavDirections =
            Action(R.id.action_drariRiaFragment_to_lessonResultSummaryFragment, Bundle().apply { putParcelable("resultSummary", resultSummary) })

        /** The expression screen, which takes the expression's id. */
        fun actionDrariRiaFragmentToExpressionFragment(expression: Expression): NavDirections =
            Action(R.id.action_drariRiaFragment_to_expressionFragment, Bundle().apply { putLong("expressionId", expression.id) })
    }
}
