/*
 * Builds the chooser's rows in one suspend call. The mode picks which choices are listed, and each
 * choice becomes a LanguageItem in DEFAULT state. Then the row matching the current selection is
 * switched to SELECTED, and the CourseTypeItem row is appended last. Only the target-language step
 * reads the user and the progress. The course steps take their choices from the mode's
 * TargetLanguage, and the source step takes them from LanguageRes entries.
 */
package com.belriria.student.feature.dashboard.language_chooser

import app.settings.flows.AppSettingsRepository
import com.belriria.student.R
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.user.getTargetLanguages
import items.ChooserListItem
import items.CourseTypeItem
import items.LanguageItem
import levels.ItemState
import profile.ProfileProgress
import resources.ResourceProvider
import user.UserRepository
import app.languagechooser.LanguageChooserViewModel
import javax.inject.Provider

/**
 * The rows of the language chooser for its [mode][LanguageChooserMode], the choice picked and the learner's progress:
 * the target languages the learner may learn, the courses of the one picked or the languages to learn in, then the
 * button that goes on. The chosen row is selected; a language learned before says so.
 */
class ListItemsTransform(
    private val userRepository: UserRepository,
    viewModel: LanguageChooserViewModel,
    private val currentSourceLanguageCode: Provider<String>,
    private val resourceProvider: ResourceProvider,
    appSettingsRepository: AppSettingsRepository,
) : suspend (LanguageChooserMode, LanguageItem?, ProfileProgress?) -> List<ChooserListItem> {

    /**
     * Each call rebuilds the whole list; a null selected marks no row.
     */
    override suspend fun invoke(mode: LanguageChooserMode, selected: LanguageItem?, progress: ProfileProgress?): List<ChooserListItem> {
        // The sealed mode makes this when exhaustive. Course rows carry no language and source
        // rows no course. A target with no learnedCourse gives no course rows.
        val choices = when (mode) {
            LanguageChooserMode.TargetLanguageMode -> {
                val user = userRepository.getUser()
                // The user's own source language code is used when set; the provider is read only
                // when the user has none.
                getTargetLanguages(
                    user.sourceLanguage?.code ?: currentSourceLanguageCode.get(),
                    user.isPublicAdministrationMember,
                    user.isDktMember,
                    user.isNeptunMember,
                ).map { language ->
                    val isLearned = progress?.find(language.languageId)?.isNew() == false
                    // A language the list marks disabled is still shown, but locked. The learned
                    // note appears only when progress has an entry for the language whose isNew()
                    // is false. Null progress or a missing entry gives null, which is not false,
                    // so no description.
                    LanguageItem(
                        language = language, course = null, state = ItemState.DEFAULT, isLocked = !language.isEnabled,
                        flagRes = language.parentLanguageRes.flagRes, textRes = language.parentLanguageRes.descriptionResId,
                        description = if (isLearned) resourceProvider.getString(R.string.language_chooser_learned) else null,
                    )
                }
            }
            is LanguageChooserMode.CourseTypeMode -> mode.selectedTargetLanguage.courses.map { course ->
                LanguageItem(null, course, ItemState.DEFAULT, false, null, course.courseRes.nameResId, resourceProvider.getString(course.courseRes.descriptionResId))
            }
            is LanguageChooserMode.CourseChooserMode -> mode.selectedTargetLanguage.learnedCourse?.subCourses.orEmpty().map { course ->
                LanguageItem(null, course, ItemState.DEFAULT, false, null, course.courseRes.nameResId, resourceProvider.getString(course.courseRes.descriptionResId))
            }
            is LanguageChooserMode.SourceLanguageMode -> LanguageRes.entries
                .filter { it != mode.selectedTargetLanguage.parentLanguageRes }
                .map { LanguageItem(SourceLanguage(it), null, ItemState.DEFAULT, false, it.flagRes, it.descriptionResId, null) }
        }
        // Marking compares choices rather than whole items, so a selected item whose state or
        // description differs still finds its rebuilt row. The button row comes last even when
        // there are no choices, leaving a one-row list.
        return choices.map { if (it.isSameChoice(selected)) it.copy(state = ItemState.SELECTED) else it } +
            CourseTypeItem
    }

    /**
     * Null other matches nothing. Two course rows both have null codes and so match on courseRes
     * alone. Two language rows both have null courses and so match on code alone.
     */
    private fun LanguageItem.isSameChoice(other: LanguageItem?): Boolean =
        other != null && language?.code == other.language?.code && course?.courseRes == other.course?.courseRes
}
