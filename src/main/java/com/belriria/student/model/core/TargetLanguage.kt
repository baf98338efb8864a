package com.belriria.student.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import selection.Selection

/**
 * A language to learn, with the courses offered under it. Once a course is picked it is
 * [learnedCourse], and the course's code stands for the whole target language.
 */
@Parcelize
data class TargetLanguage(
    val parentLanguageRes: LanguageRes,
    val courses: List<Course>,
    val isTrainingEnabled: Boolean,
    val learnedCourse: Course? = null,
    val isEnabled: Boolean = true
) : Parcelable, Language, Selection {
    override val code: String get() = learnedCourse?.courseRes?.code ?: parentLanguageRes.code

    /** The backend's id of the language. */
    val languageId: Int get() = parentLanguageRes.languageId

    /** True for a course other than the general one of the parent language, e.g. EN_PA. */
    val isSpecialCourse: Boolean get() = code != parentLanguageRes.code

    val nameResId: Int get() = learnedCourse?.courseRes?.nameResId ?: parentLanguageRes.descriptionResId

    /** The flag of the language, as shown for the language being learned. */
    val selectedIconRes: Int get() = parentLanguageRes.flagRes
}
