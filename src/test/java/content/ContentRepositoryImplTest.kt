/*
 * Tests ContentRepositoryImpl through a retrofit ContentApi that talks to a BackendStub. setUp
 * starts the stub, creates a user learning English at level 0, and builds a retrofit signed in
 * with that user's token; tearDown stops the stub. The tests cover level content order and
 * locking, level info, a level change seen through the progressions, lesson search, and the HTTP
 * error for an unknown level, all against the content the stub holds.
 */
package content

import api.ContentApi
import api.signedInRetrofit
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import skeleton.ExerciseText
import stubs.BackendStub

class ContentRepositoryImplTest {
    private lateinit var stub: BackendStub
    private lateinit var user: JsonObject
    private lateinit var repository: ContentRepositoryImpl

    @Before
    fun setUp() {
        stub = BackendStub(0).start()
        // The stub keeps this very JsonObject, so the level test reads the change made by
        // changeLevel straight from user.
        user = stub.users.create(JsonObject().apply { addProperty("targetLanguageCode", "en"); addProperty("currentLevel", 0) })
        val token = user.get("token").asString
        val retrofit = signedInRetrofit(stub, token)
        repository = ContentRepositoryImpl(retrofit.create(ContentApi::class.java))
    }

    @After
    fun tearDown() = stub.stop()

    @Test
    fun levelContentListsTheLessonsOfTheLevelInOrder() = runBlocking {
        val outline = repository.getLevelContent(0).first()

        // Level 0 must list these six lesson ids in this order, with lesson 105 a video.
        assertEquals(listOf(103L, 104L, 105L, 106L, 107L, 108L), outline.map { it.id })
        assertEquals(ExerciseText.VIDEO, outline.first { it.id == 105L }.type)
        // With the user at level 0, every lesson of level 1 comes back locked.
        assertTrue(repository.getLevelContent(1).first().all { it.isLocked })
    }

    @Test
    fun levelInfoNamesTheAreaAndItsFinalLevel() = runBlocking {
        val info = repository.getLevelInfo(0)

        assertEquals("Beginner", info.level.area.name)
        assertEquals(1, info.finalLevelInfo.details.level)
    }

    @Test
    fun changingTheLevelUnlocksTheNextOneInTheProgressions() = runBlocking {
        // Progressions are refreshed before they are observed, so the first emission reflects the
        // backend; level 2 starts locked.
        repository.refreshLevelProgressions()
        assertFalse(repository.observeLevelProgressions().first().levels.first { it.level == 2 }.isUnlocked)

        repository.changeLevel(1, true)

        assertTrue(repository.observeLevelProgressions().first().levels.first { it.level == 2 }.isUnlocked)
        assertEquals(1, user.get("currentLevel").asInt)
    }

    @Test
    fun searchFiltersByTypeAndText() = runBlocking {
        val page = repository.searchLessons("past", PracticeLessonsType.GRAMMAR, 0).first()

        assertEquals(1, page.totalCount)
        assertEquals(111L, page.items.single().id)
        // An empty query with the conversation type finds two lessons.
        assertEquals(2, repository.searchLessons("", PracticeLessonsType.CONVERSATION, 0).first().totalCount)
    }

    @Test
    fun unknownLevelIsNotFound() = runBlocking {
        // runCatching keeps the failure so its HTTP status can be checked; the cast fails the test
        // if nothing or something other than an HttpException was thrown.
        val error = runCatching { repository.getLevelInfo(5) }.exceptionOrNull()

        assertEquals(404, (error as HttpException).code())
    }
}
