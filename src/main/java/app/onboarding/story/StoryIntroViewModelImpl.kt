/*
 * The fragment sets the current stage, and a tap on next maps that stage to navigation directions
 * sent on nextEvent, while a tap on back goes out on previousEvent. The stages run first, second
 * and third, and then either the placement test page or the onboarding lesson page, as the app
 * settings' intro lesson type decides. Both of those pages lead to the study plan with that lesson
 * type as its source argument.
 */
package app.onboarding.story

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.settings.flows.AppSettingsRepository
import base.BaseViewModel
import com.belriria.student.R
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import com.belriria.student.model.core.LessonType
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import storyintro.StoryIntroViewModel
import user.UserRepository

/**
 * The story intro's pages: the three story notes, then the page of the intro lesson the learner
 * goes to (the placement test for one unsure of the level), after which the study plan starts it.
 */
class StoryIntroViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository,
) : BaseViewModel(crashlytics, userRepository), StoryIntroViewModel {

    /**
     * Stays null until setStage is called, and until then onNextClicked ignores taps.
     */
    private val _stage = MutableStateFlow<StoryIntroStage?>(null)
    override val stage: StateFlow<StoryIntroStage?> = _stage.asStateFlow()

    /**
     * There is no replay, so directions emitted with no collector are dropped, and the one-slot
     * buffer lets emit return without waiting for a busy collector.
     */
    private val _nextEvent = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)
    override val nextEvent: Flow<NavDirections> = _nextEvent.asSharedFlow()

    private val _previousEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val previousEvent: Flow<Unit> = _previousEvent.asSharedFlow()

    override fun setStage(stage: StoryIntroStage) {
        _stage.value = stage
    }

    override fun onNextClicked() {
        // Returns without navigating if the fragment never set a stage.
        val stage = _stage.value ?: return
        viewModelScope.launch {
            _nextEvent.emit(
                when (stage) {
                    StoryIntroStage.FIRST -> toStory(StoryIntroStage.SECOND)
                    StoryIntroStage.SECOND -> toStory(StoryIntroStage.THIRD)
                    // Reading the setting's first value suspends, which is why the emission runs
                    // in a coroutine. Any intro lesson type other than the placement test leads to
                    // the onboarding lesson page.
                    StoryIntroStage.THIRD -> toStory(
                        if (appSettingsRepository.introLessonType().first() == LessonType.PLACEMENT_TEST) {
                            StoryIntroStage.PLACEMENT_TEST
                        } else {
                            StoryIntroStage.ONBOARDING_LESSON
                        }
                    )
                    StoryIntroStage.ONBOARDING_LESSON -> toStudyPlan(LessonType.ONBOARDING_LESSON)
                    StoryIntroStage.PLACEMENT_TEST -> toStudyPlan(LessonType.PLACEMENT_TEST)
                }
            )
        }
    }

    override fun onBackClicked() {
        // tryEmit never suspends: if the single buffer slot is still full it returns false and
        // this back event is lost.
        _previousEvent.tryEmit(Unit)
    }

    /**
     * Every story page reuses the story intro fragment, which is told the page to show through its
     * stage argument.
     */
    private fun toStory(stage: StoryIntroStage) = directions(R.id.storyIntroFragment, bundleOf("stage" to stage))

    /** The study plan, which starts the intro lesson of [lessonType]. */
    private fun toStudyPlan(lessonType: LessonType) = directions(R.id.studyPlanFragment, bundleOf("source" to lessonType))

    /**
     * The destination id is used as the actionId, and NavController accepts a destination id there
     * and navigates straight to it.
     */
    private fun directions(destinationId: Int, args: android.os.Bundle) = object : NavDirections {
        override val actionId = destinationId
        override val arguments = args
    }
}
