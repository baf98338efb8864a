package com.belriria.student.feature.dashboard.learning.exercise

import answer.AnswerState
import app.di.FillTheGapActivityViewModelFactory
import app.di.FillTheGapFragmentViewModelFactory
import app.di.FillTheGapModule
import app.di.FillTheGapViewModelFactory
import app.di.FillTheGapViewModelFactory2
import app.di.YouTubeChooserModule
import app.di.YouTubeChooserSharedViewModelProvider_ProvideLessonSharedViewModelFactory
import app.di.YouTubeChooserViewModelProvider_ProvideYouTubeChooserViewModelFactory
import app.di.YouTubePlayerViewModelProvider_ProvideYouTubePlayerViewModelFactory
import app.exercise.common.FillTheGapAdapterFactory
import app.lesson.items.LessonItems
import youtube.YouTubeViewModelImpl_Factory
import audioplayer.AudioPlayerViewModelImpl_Factory
import base.ScreenTestApp
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import com.belriria.student.model.core.LessonType
import fillthegap.FillTheGapContextProvider
import fillthegap.FillTheGapModelFactoryImplFactory
import fillthegap.FillTheGapSolvingFieldTextBuilderImpl
import fillthegap.FillTheGapViewModel_Factory
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vibration.VibrationType
import youtubechooser.YouTubeChooserViewModelImpl_Factory

/** The café lesson's two video exercises, each injected as its subcomponent does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class VideoExerciseFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }
    private val lesson get() = screens.lesson

    @After
    fun stop() = screens.close()

    private fun youTube() = YouTubeViewModelImpl_Factory(Provider { lesson.crashlytics }, Provider { lesson.userRepository })

    @Test
    fun theGapsAreFilledFromTheCardsWhileTheVideoShowsAndChecked() {
        screens.testApp.inject(FillTheGapFragment::class.java) { fragment ->
            fragment.androidInjector = screens.testApp.dispatchingInjector()
            val module = FillTheGapModule()
            val audio = FillTheGapFragmentViewModelFactory(
                module, Provider { fragment },
                AudioPlayerViewModelImpl_Factory(Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { lesson.audioPlayer }, Provider { screens.vibrator })
            )
            val contextProvider = FillTheGapContextProvider()
            fragment.viewModel = FillTheGapViewModelFactory.provideFillTheGapViewModel(
                module, fragment,
                FillTheGapViewModel_Factory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository },
                    FillTheGapModelFactoryImplFactory { FillTheGapSolvingFieldTextBuilderImpl(contextProvider) },
                    Provider { screens.exercises }, Provider { screens.io }, Provider { lesson.app.appSettings }, Provider { screens.vibrator },
                    FillTheGapViewModelFactory2(module, Provider { fragment }, youTube()), audio
                )
            )
            fragment.sharedViewModel = FillTheGapActivityViewModelFactory.provideFillTheGapActivityViewModel(module, fragment, lesson.sharedViewModelFactory)
            fragment.audioSource = FillTheGapAdapterFactory()
            fragment.fillTheGapContextProvider = contextProvider
        }
        val fragment = screens.show(FillTheGapFragment(), 105, LessonType.AUDIO_VIDEO_LESSON, 5054)
        val root = fragment.requireView()
        val player = shadowOf(fragment.binding.youTubeContainer.youTubePlayer)
        waitUntil { player.lastLoadedUrl == "https://www.youtube.com/embed/cafe-order-01?start=0&end=30" }
        val text = root.findText("A ___ with ___, please.")
        val cards = fragment.binding.answersRecyclerView
        assertEquals(listOf("milk", "coffee", "tea"), cards.rows(3).map { it.text() })

        // A card goes in the first empty gap, and comes back out when tapped again.
        for ((card, shown) in listOf(2 to "A tea with ___, please.", 2 to "A ___ with ___, please.", 1 to "A coffee with ___, please.", 0 to "A coffee with milk, please.")) {
            cards.rows(3)[card].performClick()
            root.findText(shown)
        }
        fragment.check()

        waitUntil { screens.vibrations.lastOrNull() == VibrationType.CORRECT }
        fragment.waitForVerdict()
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5054, 1, true)))
        assertEquals("A coffee with milk, please.", (text as android.widget.TextView).text.toString())
    }

    @Test
    fun aWrongPickForTheVideoIsShownWrong() {
        screens.testApp.inject(YouTubeChooserFragment::class.java) { fragment ->
            fragment.androidInjector = screens.testApp.dispatchingInjector()
            val module = YouTubeChooserModule()
            fragment.viewModel = YouTubeChooserViewModelProvider_ProvideYouTubeChooserViewModelFactory.provideYouTubeChooserViewModel(
                module, fragment,
                YouTubeChooserViewModelImpl_Factory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { screens.exercises }, Provider { screens.io },
                    YouTubePlayerViewModelProvider_ProvideYouTubePlayerViewModelFactory(module, Provider { fragment }, youTube()),
                    Provider { screens.vibrator }
                )
            )
            fragment.sharedViewModel = YouTubeChooserSharedViewModelProvider_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(
                module, fragment, lesson.sharedViewModelFactory
            )
            fragment.viewModelFactory = FillTheGapAdapterFactory()
        }
        val fragment = screens.show(YouTubeChooserFragment(), 105, LessonType.AUDIO_VIDEO_LESSON, 5058)
        val root = fragment.requireView()
        val player = shadowOf(fragment.binding.content.youTubePlayer)
        waitUntil { player.lastLoadedUrl == "https://www.youtube.com/embed/cafe-order-01?start=10&end=40" }
        root.findText("What does the customer order?")
        val answers = fragment.binding.answersRecyclerView
        assertEquals(listOf("Tea", "Coffee with milk", "Water"), answers.rows(3).map { it.text() })

        fun states() = fragment.viewModel.answers.value.map { it.state }
        answers.rows(3)[1].performClick()
        waitUntil { states() == listOf(AnswerState.DEFAULT_WHITE, AnswerState.SELECTED, AnswerState.DEFAULT_WHITE) }
        answers.rows(3)[2].performClick()
        waitUntil { states() == listOf(AnswerState.DEFAULT_WHITE, AnswerState.DEFAULT_WHITE, AnswerState.SELECTED) }
        fragment.check()

        waitUntil { screens.vibrations.lastOrNull() == VibrationType.INCORRECT }
        fragment.waitForVerdict()
        waitUntil { fragment.viewModel.answers.value[2].state == AnswerState.INCORRECT }
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5058, 2, true)))
    }
}
