/*
 * Checks that LessonItemFactory turns the exercise DTOs of nine lessons into their exercise types.
 * Each test starts a fresh stub and a signed-in user. The test gathers each lesson's before-items
 * and after-items and maps each one for English with a new factory. It then checks that every
 * ExerciseType appears, along with three mapped fields.
 */
package lessonitem

import api.LessonApi
import api.signedInRetrofit
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceReadingExercise
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import com.google.gson.JsonObject
import exercise.ExerciseType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubs.BackendStub

class LessonItemFactoryTest {
    private lateinit var stub: BackendStub
    private lateinit var lessonApi: LessonApi

    @Before
    fun setUp() {
        stub = BackendStub(0).start()
        val token = stub.users.create(JsonObject()).get("token").asString
        lessonApi = signedInRetrofit(stub, token).create(LessonApi::class.java)
    }

    @After
    fun tearDown() = stub.stop()

    @Test
    fun everyExerciseTypeOfTheLessonsMapsToItsExercise() = runBlocking {
        val english = TargetLanguage(LanguageRes.EN, emptyList(), true)
        val elements = listOf(101L, 102L, 103L, 104L, 105L, 108L, 114L, 115L, 117L).flatMap { id ->
            lessonApi.getLesson(id).let { it.beforeItems.orEmpty() + it.afterItems.orEmpty() }
        }
        // associate keeps the last item for each type, so an exercise from a later lesson replaces
        // an earlier one of the same type.
        val items = elements.associate { it.type to LessonItemFactory().create(it, english) }

        // This equality fails if any ExerciseType entry is missing from the lessons.
        assertEquals(ExerciseType.entries.toSet(), items.keys)
        assertEquals("hello", (items.getValue(ExerciseType.WHAT_IS_ON_THE_PICTURE) as WhatIsOnThePictureExercise).expression.text)
        assertEquals(4, (items.getValue(ExerciseType.MEMORY) as MemoryExercise).memoryItems.size)
        assertEquals(2, (items.getValue(ExerciseType.MULTIPLE_CHOICE_READING) as MultipleChoiceReadingExercise).questions.size)
    }
}
