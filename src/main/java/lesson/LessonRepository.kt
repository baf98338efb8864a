package lesson

import app.lesson.mapping.LessonProgress
import kotlinx.coroutines.flow.Flow

interface LessonRepository {
    /** Progress by lesson id; lessons never started are missing from the map. */
    suspend fun getLessonsProgress(lessonIds: List<Long>): Map<Long, LessonProgress>

    fun fetchLessons(lessonIds: List<Long>): Flow<List<LessonProgress>>
}
