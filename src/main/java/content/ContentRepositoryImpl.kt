/*
 * Serves course content and progress by forwarding each request to the content API. Level content,
 * lesson search and practice lessons are cold flows that call the API once each time they are
 * collected. Level progressions are instead cached in a state flow. refreshLevelProgressions fills
 * that flow, and changeLevel refreshes it after a successful change, so observers of
 * observeLevelProgressions get nothing until the first refresh.
 */
package content

import api.ContentApi
import classroom.paging.LoadResult
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.lesson.LessonSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import level.LevelInfo
import progression.LevelProgressions
import retrofit2.HttpException
import skeleton.SkeletonItem

class ContentRepositoryImpl(private val contentApi: ContentApi) : ContentRepository {

    private val levelProgressions = MutableStateFlow<LevelProgressions?>(null)

    override fun getLevelContent(level: Int): Flow<List<SkeletonItem>> = flow {
        emit(contentApi.getLevelContent(level))
    }

    override suspend fun getLevelInfo(level: Int): LevelInfo = contentApi.getLevelInfo(level)

    override fun observeLevelProgressions(): Flow<LevelProgressions> = levelProgressions.filterNotNull()

    override suspend fun refreshLevelProgressions() {
        // Passes null where loadProgressions passes the target language's code.
        levelProgressions.value = contentApi.getLevelProgressions(null)
    }

    override fun loadProgressions(targetLanguage: TargetLanguage): Flow<LevelProgressions> = flow {
        emit(contentApi.getLevelProgressions(targetLanguage.code))
    }

    override suspend fun changeLevel(level: Int, changeLevel: Boolean) {
        val response = contentApi.changeLevel(LevelChangeDto(level, changeLevel))
        // A failed change throws HttpException before the refresh, so the cached progressions keep
        // the old level.
        if (!response.isSuccessful) throw HttpException(response)
        refreshLevelProgressions()
    }

    override fun searchLessons(
        searchText: String,
        practiceLessonType: PracticeLessonsType,
        page: Int
    ): Flow<LoadResult<List<LessonSummary>>> = flow {
        // The page number is passed through unchanged, with 20 lessons per page.
        emit(contentApi.searchLessons(searchText, practiceLessonType.value, page, PAGE_SIZE))
    }

    override fun getPracticeLessons(practiceLessonType: PracticeLessonsType, level: Int): Flow<List<LessonSummary>> = flow {
        // Asks for up to 100 lessons in a single page and keeps only that page's items, dropping
        // its paging counts.
        emit(contentApi.getPracticeLessons(practiceLessonType.value, level, PRACTICE_PAGE_SIZE).items)
    }

    private companion object {
        const val PAGE_SIZE = 20
        /** Large enough for all lessons of one type at one level. */
        const val PRACTICE_PAGE_SIZE = 100
    }
}
