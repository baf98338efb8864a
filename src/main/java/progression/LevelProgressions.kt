package progression

import com.belriria.student.model.user.LevelNameDetails

/** The levels of the learner's course and how far the learner got in each. */
data class LevelProgressions(val levels: List<LevelProgression>)

data class LevelProgression(
    val level: Int,
    val isUnlocked: Boolean,
    val title: String,
    val subtitle: String,
    val progressInfo: ProgressStatus?,
    val levelDetails: LevelNameDetails
)

/** Lessons completed out of the lessons of a level. */
data class ProgressStatus(val completedLessons: Int, val totalLessons: Int)
