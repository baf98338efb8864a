package com.belriria.student.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SourceLanguage(val languageRes: LanguageRes) : Parcelable, Language {
    override val code: String get() = languageRes.code
}
