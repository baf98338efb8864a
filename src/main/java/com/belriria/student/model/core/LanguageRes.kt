package com.belriria.student.model.core

import com.belriria.student.R

/**
 * The languages the app teaches and teaches in. [code] is the code the backend and the stored
 * user use, [languageId] the backend's id of the language; [flagRes] is the flag the choosers and the profile show.
 */
enum class LanguageRes(val code: String, val descriptionResId: Int, val flagRes: Int, val languageId: Int) {
    EN("en", R.string.language_name_en, R.drawable.flag_en, 1),
    DE("de", R.string.language_name_de, R.drawable.flag_de, 2),
    ES("es", R.string.language_name_es, R.drawable.flag_es, 3),
    FR("fr", R.string.language_name_fr, R.drawable.flag_fr, 4),
    HU("hu", R.string.language_name_hu, R.drawable.flag_hu, 5)
}
