package com.belriria.student.feature.dashboard.language_chooser

import android.os.Parcelable
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize

/** The step of the language chooser: each step after the first knows the target language picked. */
sealed class LanguageChooserMode : Parcelable {

    @Parcelize
    data object TargetLanguageMode : LanguageChooserMode()

    /** The kind of course of [selectedTargetLanguage]: general, or one for special purposes. */
    @Parcelize
    data class CourseTypeMode(val selectedTargetLanguage: TargetLanguage) : LanguageChooserMode()

    /** The course among the special ones of [selectedTargetLanguage]. */
    @Parcelize
    data class CourseChooserMode(val selectedTargetLanguage: TargetLanguage) : LanguageChooserMode()

    /** The language to learn in; [isNewLanguage] when nothing has been learned in [selectedTargetLanguage] yet. */
    @Parcelize
    data class SourceLanguageMode(val selectedTargetLanguage: TargetLanguage, val isNewLanguage: Boolean) : LanguageChooserMode()
}
