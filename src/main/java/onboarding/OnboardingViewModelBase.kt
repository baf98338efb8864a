package onboarding

import base.BaseView
import kotlinx.coroutines.flow.StateFlow

/** The onboarding's progress, shared by its screens in the activity. */
interface OnboardingViewModelBase : BaseView {
    /** How far the learner is: the share of the stages done, from 0 to 1. */
    val progress: StateFlow<Float>

    /** The screen shown is the one after [stage] (null: the first). */
    fun setPreviousStage(stage: OnboardingStage?)
}
