package com.belriria.student.feature.dashboard.learning.chatbot

import app.lesson.mapping.ChatbotLesson
import chatbot.ChatbotScreens
import chatbot.texts
import chatbot.waitUntil
import com.belriria.student.model.core.LanguageRes
import kotlinx.coroutines.runBlocking
import lesson.LessonScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub
import usersettings.LessonIntroData

@RunWith(RobolectricTestRunner::class)
class ChatbotViewModelImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    private val lesson by lazy { LessonScreens(stub, folder.root) }
    private val screens by lazy { ChatbotScreens(lesson) }

    @Before
    fun signIn() = lesson.signIn(LanguageRes.EN, LessonIntroData.AI_CHATBOT_TOOLTIP_SHOWN)

    @After
    fun tearDown() {
        screens.close()
        lesson.close()
        stub.stop()
    }

    private fun chatWith(lessonId: Long): ChatbotViewModelImpl {
        val chatbot = (runBlocking { lesson.lessonRepository.getLesson(lessonId) } as ChatbotLesson).chatbot
        return screens.viewModel().apply { onChatbotReady(chatbot) }
    }

    @Test
    fun theStandardChatbotFollowsItsScript() {
        val viewModel = chatWith(106)
        waitUntil { viewModel.messages.value.texts() == listOf("Hello and welcome to the Corner Cafe!", "What would you like to drink?") }

        viewModel.sendMessage("A coffee, please.")

        waitUntil { viewModel.messages.value.texts().size == 5 }
        assertEquals(
            listOf("A coffee, please.", "Coming right up.", "Would you like something to eat with it?"),
            viewModel.messages.value.texts().drop(2)
        )
        assertEquals(33, viewModel.positionFlow.value)
    }

    @Test
    fun theAiChatbotAnswersWhatTheLearnerSays() {
        val viewModel = chatWith(107)
        waitUntil { viewModel.messages.value.texts() == listOf("Hi, I'm Maya! I have just come back from a trip. Where did you travel last?") }

        viewModel.sendMessage("I went to Lisbon in May")

        waitUntil { viewModel.messages.value.texts().size == 3 }
        assertEquals("Oh, Lisbon! What did you like most about Lisbon?", viewModel.messages.value.texts().last())
    }
}
