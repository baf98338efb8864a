package profile

/** The user's progress in each language they have learned. */
data class ProfileProgress(val languages: List<LanguageProgress>) {

    fun find(languageId: Int): LanguageProgress? = languages.find { it.languageId == languageId }

    data class LanguageProgress(val languageId: Int, val progress: Int) {
        /** True while nothing has been learned in this language. */
        fun isNew(): Boolean = progress == 0
    }
}
