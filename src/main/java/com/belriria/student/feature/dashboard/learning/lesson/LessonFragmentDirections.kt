/*
 * Builds the navigation action from the lesson graph to the review form, packing the lesson id and
 * review category into the action's bundle under the keys "lessonId" and "category".
 */
package com.belriria.student.feature.dashboard.learning.lesson

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belriria.student.R

/** The lesson graph's actions that any of its screens may take. */
class LessonFragmentDirections private constructor() {
    private data class ActionLessonFragmentToCreateReviewNavGraph(
        val lessonId: Long,
        val category: ReviewCategory,
    ) : NavDirections {
        override val actionId: Int = R.id.action_lessonFragment_to_createReviewNavGraph

        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("lessonId", lessonId)
                // ReviewCategory is an enum and so Serializable, which is what lets it go into the
                // bundle this way.
                putSerializable("category", category)
            }
    }

    companion object {
        /** The review form about lesson [lessonId]. */
        fun actionLessonFragmentToCreateReviewNavGraph(lessonId: Long, category: ReviewCategory): NavDirections =
            ActionLessonFragmentToCreateReviewNavGraph(lessonId, category)
    }
}
