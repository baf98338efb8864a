package com.belriria.student.feature.onboarding.onboarding_item

import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage

/** What the picker's screen does after a step: the next step, the app's language, the info, or done. */
sealed class OnboardingItemAction {
    data class SetSourceLanguage(val sourceLanguage: SourceLanguage) : OnboardingItemAction()
    data class NavigateToLanguageLevel(val targetLanguage: TargetLanguage, val sourceLanguage: SourceLanguage) : OnboardingItemAction()
    data class NavigateToSourceLanguage(val targetLanguage: TargetLanguage) : OnboardingItemAction()
    data class NavigateToCourses(val targetLanguage: TargetLanguage) : OnboardingItemAction()
    data class NavigateToCourseChooser(val targetLanguage: TargetLanguage) : OnboardingItemAction()
    data object ShowInfo : OnboardingItemAction()

    /** The last step is done. */
    data object NavigateBack : OnboardingItemAction()
}
