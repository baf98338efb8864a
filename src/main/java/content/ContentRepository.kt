package content

import classroom.paging.LoadResult
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.lesson.LessonSummary
import kotlinx.coroutines.flow.Flow
import level.LevelInfo
import progression.LevelProgressions
import skeleton.SkeletonItem

interface ContentRepository {
    /** The outline of course level [level] in the learner's target language. */
    fun getLevelContent(level: Int): Flow<List<SkeletonItem>>

    suspend fun getLevelInfo(level: Int): LevelInfo

    /** The learner's level progressions, as the last refresh or level change left them. */
    fun observeLevelProgressions(): Flow<LevelProgressions>

    suspend fun refreshLevelProgressions()

    fun loadProgressions(targetLanguage: TargetLanguage): Flow<LevelProgressions>

    /** Makes [level] the learner's level; with [changeLevel] false only if none is set yet. */
    suspend fun changeLevel(level: Int, changeLevel: Boolean)

    /** Page [page] (0-based) of the lessons of [practiceLessonType] whose title contains [searchText]. */
    fun searchLessons(
        searchText: String,
        practiceLessonType: PracticeLessonsType,
        page: Int
    ): Flow<LoadResult<List<LessonSummary>>>

    /** The lessons of [practiceLessonType] at course level [level]. */
    fun getPracticeLessons(practiceLessonType: PracticeLessonsType, level: Int): Flow<List<LessonSummary>>
}
