/*
 * Wraps a LanguageRes as a learn-in language and takes its code from it.
 */
package com.belriria.student.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import selection.Selection

@Parcelize
data class SourceLanguage(val languageRes: LanguageRes) : Parcelable, Language, Selection {
    override val code: String get() = languageRes.code
}
