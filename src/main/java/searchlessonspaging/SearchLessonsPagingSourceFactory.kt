/*
 * Adapts the content repository's lesson search to the paging interface. Each load reads the query
 * params, fetches the required page and maps every result into a LoadResult of exercise models.
 */
package searchlessonspaging

import classroom.paging.LoadResult
import classroom.paging.PagingParams
import classroom.paging.PagingSource
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import content.ContentRepository
import exercise.ExerciseModel
import exercise.toExerciseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Pages of the lessons found for the params "searchText" and "practiceLessonType". */
class SearchLessonsPagingSourceFactory(private val contentRepository: ContentRepository) : PagingSource<List<ExerciseModel>> {
    override suspend fun load(pagingParams: PagingParams): Flow<LoadResult<List<ExerciseModel>>> {
        val params = pagingParams.queryParams.orEmpty()
        // Both params must be present with these types; the page to fetch comes from the paging
        // params.
        return contentRepository.searchLessons(
            params["searchText"] as String, params["practiceLessonType"] as PracticeLessonsType, pagingParams.requiredPage
        ).map { result ->
            object : LoadResult<List<ExerciseModel>> {
                // Count, page size and page number pass through unchanged; only the items are
                // converted.
                override val totalCount = result.totalCount
                override val pageSize = result.pageSize
                override val currentPage = result.currentPage
                override val items = result.items.map { it.toExerciseModel() }
            }
        }
    }
}
