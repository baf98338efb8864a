package skeleton

/**
 * One lesson in the outline of a level, in the order the level teaches them. Lessons that share a
 * [section] form one section of the outline.
 */
data class SkeletonItem(
    val id: Long,
    val type: ExerciseText,
    val title: String,
    val section: String,
    val isLocked: Boolean,
    val examRequirement: ExamRequirement?
)

/** What a public-administration exam asks of the learner before it unlocks. */
data class ExamRequirement(val title: String, val description: String)
