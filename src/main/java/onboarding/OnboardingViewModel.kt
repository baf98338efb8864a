/*
 * Tracks the onboarding's progress as a fraction of its stages, derived from the stage before the
 * shown screen.
 */
package onboarding

import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import user.UserRepository

/** The onboarding's progress through its stages, kept for the activity's screens. */
class OnboardingViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), OnboardingViewModelBase {

    /**
     * Starts at 0, the same value a null stage gives.
     */
    private val _progress = MutableStateFlow(0f)
    override val progress: StateFlow<Float> = _progress.asStateFlow()

    override fun setPreviousStage(stage: OnboardingStage?) {
        // Equals the previous stage's ordinal plus one, divided by the five stages: null gives 0/5
        // = 0, STORY_FIRST (ordinal 1) gives 2/5 = 0.4, and INTRO_LESSON (ordinal 4) gives 5/5 =
        // 1.
        _progress.value = ((stage?.ordinal ?: -1) + 1).toFloat() / OnboardingStage.entries.size
    }
}
