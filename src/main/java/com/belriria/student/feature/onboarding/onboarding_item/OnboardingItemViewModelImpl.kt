/*
 * Drives one onboarding list screen whose content depends on the step given to setStep: target
 * language, course type, course chooser, source language or language level. The current step and
 * the user's selection sit in two state flows, and items rebuilds the whole list from them (title,
 * rows, optional footer) each time either changes. A new step clears the selection. Taps change
 * only the selection; the continue button reads step and selection, saves the choice to the user
 * repository, logs analytics and sends a navigation action. Nothing is listed until setStep is
 * called, since every reader drops a null step.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.model.core.Course
import com.belriria.student.model.core.CourseRes
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.core.filterSourceLanguages
import com.belriria.student.model.core.getSourceLanguages
import com.belriria.student.model.core.toAnalyticsEvent
import com.belriria.student.model.user.getTargetLanguages
import crashlytics.CrashlyticsLogger
import javax.inject.Provider
import channel.ActionChannel
import events.createActionChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.UserRepository
import resources.ResourceProvider
import selection.Selection
import course.CourseLanguage
import course.Level
import levels.ItemState
import app.settings.flows.AppSettingsRepository
import vibration.VibrationHelper
import vibration.VibrationType
import java.util.Locale

/**
 * currentSourceLanguageCode is read again on every target language load, so the list follows the
 * current source language without rebuilding the view model.
 */
class OnboardingItemViewModelImpl(
    crashlytics: CrashlyticsLogger,
    private val currentSourceLanguageCode: Provider<String>,
    userRepository: UserRepository,
    private val vibrator: VibrationHelper,
    private val analytics: Analytics,
    private val resourceProvider: ResourceProvider,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel(
    crashlytics = crashlytics,
    userRepository = userRepository
),
    OnboardingItemViewModel {

    /**
     * Navigation and info requests leave the view model through this channel rather than through
     * the state flows.
     */
    override val actions: ActionChannel<OnboardingItemAction> = createActionChannel(this)

    /**
     * Holds whatever the current step's rows stand for: a language, a Course, a Level or the
     * SpecialLevelItem itself. It stays null until a row is tapped.
     */
    private val _selectedItem = MutableStateFlow<Selection?>(null)
    override val selectedItem = _selectedItem.asStateFlow()

    /**
     * Null until setStep runs; items, the init collector and the continue handler all skip or wait
     * past null.
     */
    private val step = MutableStateFlow<OnboardingItemStep?>(null)

    /**
     * True only while saveLevel writes the level and lesson type; clicks and continue are ignored
     * meanwhile.
     */
    private val _isLoading = MutableStateFlow(false)
    override val isLoading = _isLoading.asStateFlow()

    /**
     * Kept so a second continue tap is dropped while the first one's coroutine is still running.
     */
    private var continueJob: Job? = null

    /**
     * Both a step change and a selection change rebuild the full list. This is how a tapped row
     * turns SELECTED: the click changes only the selection, and the rows are rebuilt from it.
     */
    override val items = step.filterNotNull().combine(selectedItem) { step, selectedItem ->
        buildStepItems(step, selectedItem)
    }
        .stateIn(
            scope = viewModelScope,
            started = sharingStarted,
            initialValue = emptyList()
        )

    init {
        viewModelScope.launch {
            // A new step starts without a selection
            step.filterNotNull().collect {
                // Without this reset, a selection from the previous step would carry over and
                // could be read by the continue handler under the new step.
                _selectedItem.value = null
            }
        }
    }

    /**
     * Order matters: loadItems hands out prefixes of this list, so a language with subList(0, 4)
     * gets LEVEL_0, LEVEL_2, LEVEL_4 and LEVEL_6.
     */
    private val allSelectableLevels = listOf(
        Level.LEVEL_0,
        Level.LEVEL_2,
        Level.LEVEL_4,
        Level.LEVEL_6,
        Level.LEVEL_9
    )

    /**
     * Puts the step's title first, then the rows from loadItems, and adds the footer only on the
     * target language step. Throws for a target language this screen has no title for.
     */
    private suspend fun buildStepItems(step: OnboardingItemStep, selectedItem: Selection?): List<ListItem> {
        return buildList {
            val stepContent: StepTitleItem = when (step) {
                is OnboardingItemStep.TargetLanguageStep -> TargetLanguageTitle
                is OnboardingItemStep.CourseTypeStep -> CourseTypeTitle
                is OnboardingItemStep.CourseChooserStep -> CourseChooserTitle
                is OnboardingItemStep.SourceLanguageStep -> {
                    // For the source language step, the title follows the target's parent
                    // language. A special English course needs a CourseRes whose code equals the
                    // target's code, otherwise IllegalArgumentException is thrown.
                    val targetLanguage = step.selectedTargetLanguage
                    when (targetLanguage.parentLanguageRes) {
                        LanguageRes.EN -> {
                            if (targetLanguage.isSpecialCourse) {
                                val courseRes = CourseRes.entries
                                    .find { courseRes ->
                                        courseRes.code == targetLanguage.code
                                    }
                                    ?: throw IllegalArgumentException(
                                        "There is no onboarding title for this course: ${targetLanguage.code}"
                                    )
                                SpecialCourseSourceLanguageTitle(courseRes.nameResId)
                            } else {
                                EnglishSourceLanguageTitle
                            }
                        }

                        LanguageRes.DE -> GermanSourceLanguageTitle
                        LanguageRes.ES -> SpanishSourceLanguageTitle
                        LanguageRes.FR -> FrenchSourceLanguageTitle
                        LanguageRes.HU -> HungarianSourceLanguageTitle
                        else -> throw InvalidTargetLanguageException()
                    }
                }

                is OnboardingItemStep.LanguageLevelStep -> {
                    // Unlike the source step, the level step matches on the language's own code.
                    // An unknown code is accepted only for special courses, which share one
                    // generic title.
                    val targetLanguage = step.selectedTargetLanguage
                    when (targetLanguage.code) {
                        LanguageRes.EN.code -> EnglishLevelTitle
                        LanguageRes.DE.code -> GermanLevelTitle
                        LanguageRes.ES.code -> SpanishLevelTitle
                        LanguageRes.FR.code -> FrenchLevelTitle
                        LanguageRes.HU.code -> HungarianLevelTitle
                        else -> {
                            if (!targetLanguage.isSpecialCourse) {
                                throw InvalidTargetLanguageException()
                            }
                            SpecialCourseLevelTitle
                        }
                    }
                }
            }
            add(stepContent)
            addAll(loadItems(step, selectedItem))
            when (step) {
                is OnboardingItemStep.TargetLanguageStep -> {
                    add(TargetLanguageFooterItem)
                }

                else -> Unit
            }
        }
    }

    /**
     * Fetches the user on every call, so membership flags and the stored source language are read
     * fresh each time the list is rebuilt.
     */
    suspend fun loadItems(step: OnboardingItemStep, selectedItem: Selection?) : List<ListItem> {
        val user = userRepository.getUser()
        return when (step) {
            is OnboardingItemStep.TargetLanguageStep -> {
                getTargetLanguages(
                    currentSourceLanguageCode.get(),
                    user.isPublicAdministrationMember,
                    user.isDktMember,
                    user.isNeptunMember
                ).map { targetLanguageItem ->
                    SelectableItem(
                        state = when {
                            // The disabled check comes first, so a disabled language never shows
                            // as SELECTED even if it equals the selection.
                            !targetLanguageItem.isEnabled -> ItemState.DISABLED
                            targetLanguageItem == selectedItem -> ItemState.SELECTED
                            else -> ItemState.DEFAULT
                        },
                        descriptionResId = if (!targetLanguageItem.isEnabled) R.string.disabled else null,
                        language = targetLanguageItem
                    )
                }
            }

            is OnboardingItemStep.SourceLanguageStep -> {
                // Source languages are narrowed using the user's stored source language and the
                // current system language setting. first() takes a single snapshot of that setting
                // per rebuild.
                getSourceLanguages(step.selectedTargetLanguage)
                    .filterSourceLanguages(
                        resourceProvider = resourceProvider,
                        userSourceLanguage = user.sourceLanguage?.languageRes,
                        alreadyShowedLanguage = appSettingsRepository.systemLanguage().first(),
                    )
                    .map { sourceLanguageItem ->
                        SelectableItem(
                            state = if (sourceLanguageItem == selectedItem) ItemState.SELECTED else ItemState.DEFAULT,
                            descriptionResId = sourceLanguageItem.languageRes.descriptionResId,
                            language = sourceLanguageItem
                        )
                    }
            }

            is OnboardingItemStep.LanguageLevelStep -> {
                val targetLanguage = step.selectedTargetLanguage

                // The elvis after this when covers every branch. For example, ES or FR gets
                // LEVEL_0 and LEVEL_2, HU gets LEVEL_0 only, and a special course with no matching
                // CourseLanguage entry ends in InvalidTargetLanguageException.
                val levels = when(targetLanguage.code) {
                    LanguageRes.EN.code -> allSelectableLevels
                    LanguageRes.DE.code -> allSelectableLevels.subList(0, 4)
                    LanguageRes.ES.code,
                    LanguageRes.FR.code -> allSelectableLevels.subList(0, 2)
                    LanguageRes.HU.code -> allSelectableLevels.subList(0, 1)
                    else -> {
                        if (targetLanguage.isSpecialCourse) {
                            // Special courses take their levels from the CourseLanguage entry
                            // with the same code. If there is no entry, or the code is unknown for
                            // a non-special language, an InvalidTargetLanguageException is thrown.
                            CourseLanguage.entries
                                .find { module ->
                                    module.languageCode == targetLanguage.code
                                }?.modules
                        } else {
                            null
                        }
                    }
                } ?: throw InvalidTargetLanguageException()

                // The selection is compared to each Level directly, since onItemClicked stores
                // item.level rather than the LevelItem.
                buildList {
                    levels.forEach { level ->
                        add(
                            LevelItem(
                                state = if (selectedItem == level) ItemState.SELECTED else ItemState.DEFAULT,
                                level = level
                            )
                        )
                    }

                    // Only regular languages get the special level row. It is inserted at index 0
                    // so it appears above the levels.
                    if (!targetLanguage.isSpecialCourse) {
                        add(
                            0,
                            SpecialLevelItem(
                                state = if (selectedItem is SpecialLevelItem) ItemState.SELECTED else ItemState.DEFAULT
                            )
                        )
                    }
                }
            }

            is OnboardingItemStep.CourseTypeStep -> {
                val courses = step.selectedTargetLanguage.courses
                // The safe cast gives null when the selection is not a Course, so no row is
                // SELECTED. Courses are matched by courseRes code rather than by object equality.
                val selectedCourse = (selectedItem as? Course)
                courses.map { course ->
                    SelectableItem(
                        state = if (course.courseRes.code == selectedCourse?.courseRes?.code) ItemState.SELECTED else ItemState.DEFAULT,
                        descriptionResId = course.courseRes.descriptionResId,
                        course = course
                    )
                }
            }

            is OnboardingItemStep.CourseChooserStep -> {
                // Without sub-courses, loadItems returns an empty list from here, and the screen
                // shows only the title.
                val subCourses = step.selectedTargetLanguage.learnedCourse?.subCourses
                    ?: return emptyList()
                val selectedSubCourse = selectedItem as? Course
                subCourses.map { course ->
                    SelectableItem(
                        state = if (course.courseRes.code == selectedSubCourse?.courseRes?.code) ItemState.SELECTED else ItemState.DEFAULT,
                        descriptionResId = course.courseRes.descriptionResId,
                        course = course
                    )
                }
            }
        }
    }

    /**
     * The early return covers both a save in progress and an earlier continue still running.
     */
    override fun onContinueButtonClicked() {
        if (isLoading.value || continueJob?.isActive == true) {
            return
        }
        continueJob = viewModelScope.launch {
            // Suspends until a selection and a step exist, so the branch below always has both.
            val selectedItem = selectedItem.filterNotNull().first()
            val step = step.filterNotNull().first()
            when(step) {
                is OnboardingItemStep.SourceLanguageStep-> {
                    // The casts in these branches rely on the selection having come from this
                    // step's own rows.
                    val sourceLanguage = selectedItem as SourceLanguage
                    userRepository.saveSourceLanguage(sourceLanguage)
                    analytics.log(
                        AnalyticsEvent.SourceLanguageSelected(sourceLanguage.code.uppercase(Locale.ROOT))
                    )
                    // SetSourceLanguage is sent before the navigation action, so whoever receives
                    // it gets the new source language first.
                    actions.send(OnboardingItemAction.SetSourceLanguage(sourceLanguage))
                    actions.send(
                        OnboardingItemAction.NavigateToLanguageLevel(step.selectedTargetLanguage, sourceLanguage)
                    )
                }

                is OnboardingItemStep.LanguageLevelStep -> {
                    // A Level is logged by its number, and the special row is logged as -1 and
                    // saved as a null level. saveLevel launches its own coroutine, so this job can
                    // finish before the save does; isLoading covers that gap.
                    when(selectedItem) {
                        is Level -> {
                            analytics.log(AnalyticsEvent.LevelSelected(selectedItem.level))
                            saveLevel(selectedItem.level)
                        }

                        is SpecialLevelItem -> {
                            analytics.log(AnalyticsEvent.LevelSelected(-1))
                            saveLevel(null)
                        }
                    }
                }

                is OnboardingItemStep.TargetLanguageStep -> {
                    // The cast also smart-casts selectedItem for the rest of the branch. A
                    // language without courses is saved right away, while one with courses goes on
                    // to the course type step without saving.
                    selectedItem as TargetLanguage
                    if (selectedItem.courses.isEmpty()) {
                        userRepository.saveTargetLanguage(selectedItem)
                        analytics.log(toAnalyticsEvent(selectedItem))
                        analytics.log(
                            AnalyticsEvent.TargetLanguageSelected(selectedItem.code.uppercase(Locale.ROOT))
                        )
                        actions.send(OnboardingItemAction.NavigateToSourceLanguage(selectedItem))
                    } else {
                        actions.send(OnboardingItemAction.NavigateToCourses(selectedItem))
                    }
                }

                is OnboardingItemStep.CourseChooserStep -> {
                    // The saved target carries the chosen sub-course as learnedCourse. Unlike the
                    // course type branch, the analytics code comes from that course, not from the
                    // language.
                    val selectedCourse  = selectedItem as Course

                    userRepository.saveTargetLanguage(
                        step.selectedTargetLanguage.copy(
                            learnedCourse = selectedCourse
                        )
                    )
                    analytics.log(
                        AnalyticsEvent.TargetLanguageSelected(selectedCourse.courseRes.code.uppercase(Locale.ROOT))
                    )
                    actions.send(OnboardingItemAction.NavigateToSourceLanguage(step.selectedTargetLanguage.copy(
                        learnedCourse = selectedCourse
                    )))
                }

                is OnboardingItemStep.CourseTypeStep -> {
                    val selectedCourse  = selectedItem as Course
                    // A course without sub-courses completes the target choice. One with
                    // sub-courses is passed on as learnedCourse, which is what CourseChooserStep
                    // reads to list them.
                    if (selectedCourse.subCourses == null) {
                        userRepository.saveTargetLanguage(
                            step.selectedTargetLanguage.copy(
                                learnedCourse = selectedCourse
                            )
                        )
                        analytics.log(
                            AnalyticsEvent.TargetLanguageSelected(
                                step.selectedTargetLanguage.code.uppercase(Locale.ROOT)
                            )
                        )
                        analytics.log(toAnalyticsEvent(step.selectedTargetLanguage))
                        actions.send(OnboardingItemAction.NavigateToSourceLanguage(step.selectedTargetLanguage.copy(
                            learnedCourse = selectedCourse
                        )))
                    } else {
                        actions.send(OnboardingItemAction.NavigateToCourseChooser(step.selectedTargetLanguage.copy(
                            learnedCourse = selectedCourse
                        )))
                    }
                }
            }
        }
    }

    /**
     * Assumes the current selection is a Level; any other selection makes the cast throw inside
     * the coroutine. The level is saved before the choice is applied.
     */
    override fun onChangeOrKeepSourceLanguageChoice(choice: Choice) {
        viewModelScope.launch {
            val selectedLevel = selectedItem.value as Level
            userRepository.saveLevel(selectedLevel.level)
            when(choice) {
                Choice.CHANGE_SOURCE_TO_TARGET_LANGUAGE -> {
                    // Only this choice rewrites the source language, and it is both saved and
                    // announced before going back.
                    userRepository.saveSourceLanguage(SourceLanguage(LanguageRes.EN))
                    actions.send(OnboardingItemAction.SetSourceLanguage(SourceLanguage(LanguageRes.EN)))
                    proceedAfterChoice()
                }

                else -> {
                    proceedAfterChoice()
                }
            }

        }

    }

    override fun onItemClicked(item: ListItem) {
        if (isLoading.value) {
            return
        }
        when (item) {
            is SelectableItem -> {
                // Only DEFAULT rows change the selection: tapping a SELECTED or DISABLED row
                // leaves it as it is, but still vibrates.
                if (item.state == ItemState.DEFAULT) {
                    when {
                        // A SelectableItem carries either a language or a course; a row with no
                        // language stores its course, which may be null.
                        item.language != null -> {
                            _selectedItem.value = item.language
                        }
                        else -> {
                            _selectedItem.value = item.course
                        }
                    }

                }
                vibrator.vibrate(VibrationType.TAP)
            }

            is LevelItem -> {
                _selectedItem.value = item.level
                vibrator.vibrate(VibrationType.TAP)
            }

            is SpecialLevelItem -> {
                // The row object itself is stored, which is what the `is SpecialLevelItem` checks
                // in loadItems and onContinueButtonClicked look for. Unlike the other rows, it
                // does not vibrate.
                _selectedItem.value = item
            }

            is TargetLanguageFooterItem -> {
                // The footer exists only on the target language step and opens the info action
                // instead of selecting anything.
                actions.send(OnboardingItemAction.ShowInfo)
            }

            is DividerItem,
            is InfoItem,
            is StepTitleItem -> Unit
        }
    }

    // A null level stands for the special level item
    private fun saveLevel(level: Int?) {
        viewModelScope.launch {
            // Set before any write so clicks and continue stay blocked until both writes finish.
            _isLoading.value = true
            level?.let { userRepository.saveLevel(it) }
            // The special level leads to the placement test; any chosen level leads to the
            // onboarding lesson.
            appSettingsRepository.setIntroLessonType(if (level == null) LessonType.PLACEMENT_TEST else LessonType.ONBOARDING_LESSON)
            _isLoading.value = false
            actions.send(OnboardingItemAction.NavigateBack)
        }
    }

    /**
     * Wraps the send in a coroutine so it can be called from both branches of the choice handler
     * without suspending.
     */
    private fun proceedAfterChoice() {
        viewModelScope.launch {
            actions.send(
                OnboardingItemAction.NavigateBack
            )
        }
    }

    override fun setStep(argument: OnboardingItemStep) {
        // Assigning the same step value again does not re-emit, because StateFlow skips values
        // equal to the current one. In that case the selection is neither cleared nor the list
        // rebuilt.
        step.value = argument
    }

}
