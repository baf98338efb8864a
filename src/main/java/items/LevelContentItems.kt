package items

import app.lesson.mapping.LessonProgress
import com.belriria.student.model.user.User
import level.LevelInfo
import skeleton.ExerciseText
import skeleton.SkeletonItem

/**
 * The rows of the level: one lesson row per outline item, at the item's index, then the level's info card unless
 * the learner dismissed it. The outline tells which lessons are locked for [user].
 */
fun mapToLevelContentItems(
    levelInfo: LevelInfo,
    skeleton: List<SkeletonItem>,
    user: User,
    progress: Map<Long, LessonProgress>,
    lockIconLessonIds: Set<Long>,
    isInfoDismissed: Boolean,
): List<ExerciseItem> {
    val lessons = skeleton.map { item ->
        ExerciseItem.LessonItem(
            id = item.id,
            title = item.title,
            type = item.type,
            isLocked = item.isLocked,
            isLoading = false,
            stars = progress[item.id]?.stars ?: 0,
            isCompleted = progress[item.id]?.isCompleted ?: false,
            examRequirement = item.examRequirement,
            isLockIconAnimated = item.id in lockIconLessonIds,
        )
    }
    if (isInfoDismissed) return lessons
    return lessons + ExerciseItem.InfoItem(
        isLoading = false,
        levelTitle = levelInfo.level.details.title,
        areaName = levelInfo.level.area.name,
        finalLevelTitle = levelInfo.finalLevelInfo.details.title,
    )
}

/** The rows shown while the level loads. */
fun placeholderItems(): List<ExerciseItem> =
    List(PLACEHOLDER_COUNT) { index ->
        ExerciseItem.LessonItem(
            id = -1L - index, title = "", type = ExerciseText.GRAMMAR, isLocked = false, isLoading = true, stars = 0,
            isCompleted = false, examRequirement = null, isLockIconAnimated = false,
        )
    } + ExerciseItem.InfoItem(isLoading = true, levelTitle = "", areaName = "", finalLevelTitle = "")

private const val PLACEHOLDER_COUNT = 5
