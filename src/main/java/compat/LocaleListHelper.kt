package compat

import android.os.LocaleList
import java.util.Locale

object LocaleListHelper {
    /** The first, preferred locale of [locales]. */
    fun getLocale(locales: LocaleList): Locale? = if (locales.isEmpty) null else locales[0]
}
