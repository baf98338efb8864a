package com.belriria.student.model.core

import analytics.AnalyticsEvent
import java.util.Locale
import resources.ResourceProvider

/** The languages [targetLanguage] can be learnt in: every language but its own. */
fun getSourceLanguages(targetLanguage: TargetLanguage): List<SourceLanguage> =
    LanguageRes.entries.filter { it != targetLanguage.parentLanguageRes }.map(::SourceLanguage)

/**
 * The languages in the order the picker offers them: the learner's own language first (the one
 * they learn in, else the system's [alreadyShowedLanguage]), then the others by their name.
 */
fun List<SourceLanguage>.filterSourceLanguages(
    resourceProvider: ResourceProvider,
    userSourceLanguage: LanguageRes?,
    alreadyShowedLanguage: LanguageRes,
): List<SourceLanguage> {
    val first = userSourceLanguage ?: alreadyShowedLanguage
    return sortedWith(
        compareBy<SourceLanguage> { it.languageRes != first }
            .thenBy { resourceProvider.getString(it.languageRes.descriptionResId) }
    )
}

/** The event of moving on from the target language step with [targetLanguage]. */
fun toAnalyticsEvent(targetLanguage: TargetLanguage): AnalyticsEvent =
    AnalyticsEvent.TargetLanguageNextClicked(targetLanguage.code.uppercase(Locale.ROOT))
