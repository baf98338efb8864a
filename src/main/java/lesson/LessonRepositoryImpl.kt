/*
 * Reads lesson progress and starts lesson runs through the lesson API. It keeps each run's session
 * id so that finishLesson can send it back, then drops it and reloads the user before posting the
 * earned-XP event.
 */
package lesson

import api.LessonApi
import app.lesson.mapping.LessonEvaluation
import app.lesson.mapping.LessonProgress
import app.lesson.mapping.toLesson
import com.belriria.student.model.learning.lesson.Lesson
import dto.LessonDto
import dto.LessonFinishDto
import dto.toModel
import eventbus.EventBus
import events.Event
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import lessonitem.LessonItemFactory
import user.UserRepository

class LessonRepositoryImpl(
    private val lessonApi: LessonApi,
    private val lessonItemFactory: LessonItemFactory,
    private val userRepository: UserRepository,
    private val eventBus: EventBus,
) : LessonRepository {

    /** The session of the last run of each lesson, by lesson id, until it is finished. */
    private val sessionIds = ConcurrentHashMap<Long, String>()

    /**
     * Sends the ids as one comma-joined string, so [3, 7] becomes "3,7". If an id appears twice in
     * the reply, its last entry wins.
     */
    override suspend fun getLessonsProgress(lessonIds: List<Long>): Map<Long, LessonProgress> =
        lessonApi.getLessonProgress(lessonIds.joinToString(",")).associateBy { it.id }

    /**
     * The flow is cold: each collection makes a fresh request and emits its one list.
     */
    override fun fetchLessons(lessonIds: List<Long>): Flow<List<LessonProgress>> = flow {
        emit(lessonApi.getLessonProgress(lessonIds.joinToString(",")))
    }

    override suspend fun getLesson(lessonId: Long): Lesson = startRun { lessonApi.getLesson(lessonId) }

    override suspend fun getPlacementTest(): Lesson = startRun { lessonApi.getPlacementTest() }

    /**
     * Checks the target language before fetching, so a user without one starts no run and stores
     * no session.
     */
    private suspend fun startRun(fetch: suspend () -> LessonDto): Lesson {
        val targetLanguage = checkNotNull(userRepository.getUser().targetLanguage) { "The user has no target language" }
        val lesson = fetch()
        // Keys the session by the id the API returned, and a new run of the same lesson replaces
        // its earlier session.
        sessionIds[lesson.id] = lesson.sessionId
        return lesson.toLesson(targetLanguage, lessonItemFactory)
    }

    override suspend fun finishLesson(lessonId: Long): LessonEvaluation {
        // Throws IllegalStateException when getLesson or getPlacementTest has recorded no run for
        // this id.
        val sessionId = checkNotNull(sessionIds[lessonId]) { "Lesson $lessonId has no run to finish" }
        val result = lessonApi.finishLesson(lessonId, LessonFinishDto(sessionId))
        // Removes the entry only if it still holds this session, so a run started meanwhile keeps
        // its own.
        sessionIds.remove(lessonId, sessionId)
        // Sent once the user with the earned XP is stored, so a reload reads the learner's level of now.
        return result.toModel(userRepository.fetchUser().first()).also { eventBus.send(Event.EarnedXPEvent) }
    }
}
