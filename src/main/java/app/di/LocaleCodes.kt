package app.di

import java.util.Locale

object LocaleCodes {
    /** The language code of [locale], e.g. "de". */
    fun toCode(locale: Locale): String = locale.language
}
