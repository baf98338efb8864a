/*
 * Lists the courses, each with its backend code and its name and description strings; languageId
 * finds the course's language from the code part before the first underscore.
 */
package com.belriria.student.model.core

import com.belriria.student.R

/**
 * Courses offered under a target language. EN shares its code with [LanguageRes.EN], so the
 * general course and the language resolve to the same target-language code.
 */
enum class CourseRes(val code: String, val nameResId: Int, val descriptionResId: Int) {
    /**
     * The general course; its code "en" has no underscore, so substringBefore keeps it whole and
     * it matches LanguageRes.EN.
     */
    EN("en", R.string.course_name_en, R.string.course_description_en),
    /**
     * Special courses start with "en_", so substringBefore('_') gives "en" and languageId resolves
     * to LanguageRes.EN, whose id is 1.
     */
    EN_SP("en_sp", R.string.course_name_en_sp, R.string.course_description_en_sp),
    EN_SP_BUSINESS("en_sp_business", R.string.course_name_en_sp_business, R.string.course_description_en_sp_business),
    EN_SP_MEDICAL("en_sp_medical", R.string.course_name_en_sp_medical, R.string.course_description_en_sp_medical),
    EN_SP_LEGAL("en_sp_legal", R.string.course_name_en_sp_legal, R.string.course_description_en_sp_legal),
    EN_SP_ACADEMY("en_sp_academy", R.string.course_name_en_sp_academy, R.string.course_description_en_sp_academy),
    EN_SP_TOURISM("en_sp_tourism", R.string.course_name_en_sp_tourism, R.string.course_description_en_sp_tourism),
    EN_SP_IT("en_sp_it", R.string.course_name_en_sp_it, R.string.course_description_en_sp_it),
    EN_SP_TECHNICAL("en_sp_technical", R.string.course_name_en_sp_technical, R.string.course_description_en_sp_technical),
    EN_SP_CATERING("en_sp_catering", R.string.course_name_en_sp_catering, R.string.course_description_en_sp_catering),
    EN_SP_ENGINEERING("en_sp_engineering", R.string.course_name_en_sp_engineering, R.string.course_description_en_sp_engineering),
    EN_SP_VETERINARY("en_sp_veterinary", R.string.course_name_en_sp_veterinary, R.string.course_description_en_sp_veterinary),
    /**
     * Like every entry here, EN_PA maps to "en". A code whose prefix matched no LanguageRes code
     * would make first throw NoSuchElementException.
     */
    EN_PA("en_pa", R.string.course_name_en_pa, R.string.course_description_en_pa);

    /** The backend's id of the language the course teaches. */
    val languageId: Int get() = LanguageRes.entries.first { it.code == code.substringBefore('_') }.languageId
}
