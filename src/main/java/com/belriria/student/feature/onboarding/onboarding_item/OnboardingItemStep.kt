/*
 * Lists the language picker's steps; each one can be parcelled so it can travel in a fragment's
 * arguments and come back after the process is recreated. The four steps that follow the first
 * carry the target language picked, so a recreated step can rebuild its list.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import android.os.Parcelable
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize

/** A step of the language picker; each after the first knows the target language picked. */
sealed class OnboardingItemStep : Parcelable {
    @Parcelize
    data object TargetLanguageStep : OnboardingItemStep()

    @Parcelize
    data class CourseTypeStep(val selectedTargetLanguage: TargetLanguage) : OnboardingItemStep()

    @Parcelize
    data class CourseChooserStep(val selectedTargetLanguage: TargetLanguage) : OnboardingItemStep()

    @Parcelize
    data class SourceLanguageStep(val selectedTargetLanguage: TargetLanguage) : OnboardingItemStep()

    @Parcelize
    data class LanguageLevelStep(val selectedTargetLanguage: TargetLanguage) : OnboardingItemStep()
}
