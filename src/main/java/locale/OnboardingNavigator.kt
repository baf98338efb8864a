package locale

/** Keeps the app in the language the signed-in user learns from (the source language). */
interface OnboardingNavigator {
    /** Shows the app in the language of [languageCode] from now on. */
    fun setLanguage(languageCode: String)
}
