/*
 * Progress per language; toModel turns each entry into a ProfileProgress.LanguageProgress and
 * keeps the list order.
 */
package api

import profile.ProfileProgress

data class ProfileProgressDto(val languages: List<LanguageProgressDto>) {
    data class LanguageProgressDto(val languageId: Int, val progress: Int)
}

fun ProfileProgressDto.toModel() =
    ProfileProgress(languages.map { ProfileProgress.LanguageProgress(it.languageId, it.progress) })
