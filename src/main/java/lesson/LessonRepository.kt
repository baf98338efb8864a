package lesson

import app.lesson.mapping.LessonEvaluation
import app.lesson.mapping.LessonProgress
import com.belriria.student.model.learning.lesson.Lesson
import kotlinx.coroutines.flow.Flow

interface LessonRepository {
    /** Progress by lesson id; lessons never started are missing from the map. */
    suspend fun getLessonsProgress(lessonIds: List<Long>): Map<Long, LessonProgress>

    fun fetchLessons(lessonIds: List<Long>): Flow<List<LessonProgress>>

    /** Starts a run of lesson [lessonId], in the user's target language. */
    suspend fun getLesson(lessonId: Long): Lesson

    /** Starts a run of the placement test of the user's target language. */
    suspend fun getPlacementTest(): Lesson

    /**
     * Ends the last run of lesson [lessonId] that [getLesson] started; its result comes with the
     * user as the backend has it afterwards.
     */
    suspend fun finishLesson(lessonId: Long): LessonEvaluation
}
