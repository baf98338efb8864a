package lesson

import api.LessonApi
import app.lesson.mapping.LessonProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LessonRepositoryImpl(private val lessonApi: LessonApi) : LessonRepository {

    override suspend fun getLessonsProgress(lessonIds: List<Long>): Map<Long, LessonProgress> =
        lessonApi.getLessonProgress(lessonIds.joinToString(",")).associateBy { it.id }

    override fun fetchLessons(lessonIds: List<Long>): Flow<List<LessonProgress>> = flow {
        emit(lessonApi.getLessonProgress(lessonIds.joinToString(",")))
    }
}
