package items

import skeleton.ExamRequirement
import skeleton.ExerciseText

/** A row of the learn tab's list: the level's lessons in the order of its outline, then the level's info card. */
sealed class ExerciseItem {

    /**
     * Lesson [id] of the outline. [stars] (0 to 3) and [isCompleted] come from the learner's progress, once loaded;
     * [isLockIconAnimated] while its lock shakes after a tap.
     */
    data class LessonItem(
        val id: Long,
        val title: String,
        val type: ExerciseText,
        val isLocked: Boolean,
        val isLoading: Boolean,
        val stars: Int,
        val isCompleted: Boolean,
        val examRequirement: ExamRequirement?,
        val isLockIconAnimated: Boolean,
    ) : ExerciseItem()

    /** The level the learner is at ([levelTitle]) in its area, and the last level of that area. */
    data class InfoItem(
        val isLoading: Boolean,
        val levelTitle: String,
        val areaName: String,
        val finalLevelTitle: String,
    ) : ExerciseItem()
}
