package content

import classroom.paging.LoadResult
import com.belriria.student.model.learning.lesson.LessonSummary

/** One page of lessons found by a search. */
data class LessonSearchPage(
    override val totalCount: Int,
    override val pageSize: Int,
    override val currentPage: Int,
    override val items: List<LessonSummary>
) : LoadResult<List<LessonSummary>>
