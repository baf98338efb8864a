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

/** The level to learn from now on; [changeLevel] false only sets it when none is set yet. */
data class LevelChangeDto(val level: Int, val changeLevel: Boolean)
