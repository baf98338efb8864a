package com.belriria.student.model.core

import com.belriria.student.R

/**
 * The languages the app teaches and teaches in. [code] is the code the backend and the stored
 * user use.
 */
enum class LanguageRes(val code: String, val descriptionResId: Int) {
    EN("en", R.string.language_name_en),
    DE("de", R.string.language_name_de),
    ES("es", R.string.language_name_es),
    FR("fr", R.string.language_name_fr),
    HU("hu", R.string.language_name_hu)
}
