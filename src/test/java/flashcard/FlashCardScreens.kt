package flashcard

import android.media.AudioManager
import api.LessonApi
import app.animation.ActivityTracker
import app.audio.AudioPlayerViewModelImplFactory
import app.di.ExerciseViewModelProvider
import app.di.FlashCardBottomSheetModule
import app.di.FlashCardBottomSheetViewModelFactory
import app.di.FlashCardCardViewModelProvider
import app.di.FlashCardModule
import app.di.FlashCardViewModelProvider
import app.di.FlashCardsPagerViewModelProvider
import app.expression.ExpressionViewModelImplFactory
import app.flashcard.FlashCardViewModelImplFactory
import app.flashcard.FlashCardsPagerViewModelImplFactory
import app.lesson.LessonSharedViewModelImpl_Factory
import audio.AudioPlayer
import audio.AudioVolumeProviderImpl
import audio.PlayerState
import audio.SlowAudioPlaybackStrategyImpl
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment
import com.belriria.student.model.learning.exercise.Audio
import com.bumptech.glide.Glide
import dagger.internal.Provider
import factory.FlashCardFragmentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import lesson.LessonRepositoryImpl
import lessonitem.LessonItemFactory
import org.robolectric.RuntimeEnvironment
import practice.PracticeScreens

/**
 * The flash card and its sheet over [screens]: their injectors build the view models from their real
 * factories as their subcomponents do. The device's second audio player only records what it is
 * asked to play ([played], with the speed it was set to).
 */
class FlashCardScreens(private val screens: PracticeScreens) {
    val played = mutableListOf<Pair<Audio, Float>>()
    private var speed = 1f
    val audioPlayer = object : AudioPlayer {
        override val state = MutableStateFlow(PlayerState.IDLE)
        override fun play(audio: Audio, playWhenReady: Boolean) {
            if (playWhenReady) played += audio to speed
        }
        override fun resume() {}
        override fun pause() {}
        override fun stop() {}
        override fun seekTo(positionMs: Long) {}
        override fun setLooping(looping: Boolean) {}
        override fun setSpeed(speed: Float) {
            this@FlashCardScreens.speed = speed
        }
    }

    private val sharedViewModelFactory = LessonSharedViewModelImpl_Factory(
        Provider { screens.crashlytics }, Provider { screens.users },
        Provider { LessonRepositoryImpl(screens.app.retrofit.create(LessonApi::class.java), LessonItemFactory(), screens.users) },
        Provider { audioPlayer }, Provider { screens.userSettings }, Provider { screens.app.appSettings },
        Provider { "asset:///correct.wav" }, Provider { "asset:///incorrect.wav" }, Provider { screens.timer },
        Provider { screens.analytics },
        Provider { AudioVolumeProviderImpl(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)) },
    )

    private val pagerFactory = FlashCardsPagerViewModelImplFactory({ screens.crashlytics }, { screens.users }, { audioPlayer }, { screens.vibrator })

    fun register() {
        val app = screens.screens
        app.inject(FlashCardFragment::class.java) { fragment ->
            val module = FlashCardModule()
            val audio = FlashCardViewModelProvider(
                module, { fragment },
                AudioPlayerViewModelImplFactory({ screens.crashlytics }, { screens.users }, { audioPlayer }, { screens.vibrator })
            )
            val expression = FlashCardCardViewModelProvider(
                module, { fragment },
                ExpressionViewModelImplFactory({ screens.crashlytics }, { screens.users }, { screens.expressions }, { screens.vibrator })
            )
            fragment.androidInjector = app.dispatchingInjector()
            fragment.viewModel = ExerciseViewModelProvider.provideExerciseViewModel(
                module, fragment,
                FlashCardViewModelImplFactory(
                    { screens.crashlytics }, { screens.users }, audio, expression, { screens.app.appSettings },
                    { SlowAudioPlaybackStrategyImpl(screens.userSettings) }, { screens.userSettings }, { audioPlayer }
                )
            )
            fragment.flashCardsPagerViewModel = FlashCardsPagerViewModelProvider.provideFlashCardsPagerViewModel(module, fragment, pagerFactory)
            fragment.requestManager = Glide.with(fragment)
            fragment.activityTracker = ActivityTracker()
        }
        app.inject(FlashCardBottomSheetFragment::class.java) { sheet ->
            sheet.androidInjector = app.dispatchingInjector()
            sheet.flashCardFragmentFactory = FlashCardFragmentFactory()
            sheet.viewModel = FlashCardBottomSheetViewModelFactory.provideViewModel(
                FlashCardBottomSheetModule(), sheet, { sharedViewModelFactory.get() }
            )
        }
    }
}
