package com.belriria.student.feature.onboarding.onboarding_item

import androidx.annotation.StringRes
import com.belriria.student.R
import com.belriria.student.model.core.Course
import course.Level
import levels.ItemState
import selection.Selection

/** A row of a picker step. */
sealed interface ListItem

/** The question of a step: [titleRes], with the name [argumentRes] stands for, if any. */
sealed class StepTitleItem(@StringRes val titleRes: Int, @StringRes val argumentRes: Int? = null) : ListItem

data object TargetLanguageTitle : StepTitleItem(R.string.onboarding_target_language_title)
data object CourseTypeTitle : StepTitleItem(R.string.onboarding_course_type_title)
data object CourseChooserTitle : StepTitleItem(R.string.onboarding_course_chooser_title)
data object EnglishSourceLanguageTitle : StepTitleItem(R.string.onboarding_source_language_title, R.string.language_name_en)
data object GermanSourceLanguageTitle : StepTitleItem(R.string.onboarding_source_language_title, R.string.language_name_de)
data object SpanishSourceLanguageTitle : StepTitleItem(R.string.onboarding_source_language_title, R.string.language_name_es)
data object FrenchSourceLanguageTitle : StepTitleItem(R.string.onboarding_source_language_title, R.string.language_name_fr)
data object HungarianSourceLanguageTitle : StepTitleItem(R.string.onboarding_source_language_title, R.string.language_name_hu)
class SpecialCourseSourceLanguageTitle(@StringRes nameResId: Int) : StepTitleItem(R.string.onboarding_source_language_title, nameResId)
data object EnglishLevelTitle : StepTitleItem(R.string.onboarding_level_title, R.string.language_name_en)
data object GermanLevelTitle : StepTitleItem(R.string.onboarding_level_title, R.string.language_name_de)
data object SpanishLevelTitle : StepTitleItem(R.string.onboarding_level_title, R.string.language_name_es)
data object FrenchLevelTitle : StepTitleItem(R.string.onboarding_level_title, R.string.language_name_fr)
data object HungarianLevelTitle : StepTitleItem(R.string.onboarding_level_title, R.string.language_name_hu)
data object SpecialCourseLevelTitle : StepTitleItem(R.string.onboarding_special_course_level_title)

/** A language or a course to pick, with a note under it. */
data class SelectableItem(
    val state: ItemState,
    @StringRes val descriptionResId: Int?,
    val language: Selection? = null,
    val course: Course? = null,
) : ListItem

data class LevelItem(val state: ItemState, val level: Level) : ListItem

/** "Not sure of my level": the placement test finds it. */
data class SpecialLevelItem(val state: ItemState) : ListItem, Selection

/** Below the target languages: why these are the ones offered. */
data object TargetLanguageFooterItem : ListItem

data object DividerItem : ListItem

data object InfoItem : ListItem
