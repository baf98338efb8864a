/*
 * Drives a multi-step language chooser screen. The screen sets a mode, the user taps an item, and
 * the next button either moves on to a further step or saves the chosen language pair. The mode,
 * the selected item and the profile progress are held in state flows and combined through
 * ListItemsTransform into the displayed list. Navigation and restart requests go out through the
 * actions channel. setMode must be called before the list can show anything beyond its initial
 * empty value, because a null mode is filtered out.
 */
package com.belriria.student.feature.dashboard.language_chooser

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.settings.flows.AppSettingsRepository
import channel.ActionChannel
import channel.actionChannel
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.languagechooser.LanguageChooserViewModel
import items.ChooserListItem
import items.LanguageItem
import javax.inject.Provider
import levels.ItemState
import profile.ProfileProgress
import resources.ResourceProvider
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType
import base.BaseViewModel

class LanguageChooserViewModelImpl(
    crashlytics: CrashlyticsLogger,
    currentSourceLanguageCode: Provider<String>,
    userRepository: UserRepository,
    private val vibrator: VibrationHelper,
    private val analytics: Analytics,
    resourceProvider: ResourceProvider,
    appSettingsRepository: AppSettingsRepository
) : BaseViewModel(crashlytics, userRepository), LanguageChooserViewModel {
    /**
     * Holds the last valid tap. onNextButtonClicked reads it through progress and suspends until
     * it is non-null, so clicking before any selection waits for one instead of failing.
     */
    private val _selectedItem = MutableStateFlow<LanguageItem?>(null)
    private val selectedItem: StateFlow<LanguageItem?> = _selectedItem.asStateFlow()

    private val _languageChooserMode = MutableStateFlow<LanguageChooserMode?>(null)
    private val languageChooserMode: StateFlow<LanguageChooserMode?> = _languageChooserMode.asStateFlow()

    /**
     * Set when the language pair update starts. While it is true, onNextButtonClicked returns at
     * once, so repeated taps do not start a second update.
     */
    private val _isUpdateInProgress = MutableStateFlow(false)
    private val isUpdateInProgress = _isUpdateInProgress.asStateFlow()

    override val actions = actionChannel<ChooserAction>()
    override val modeFlow: StateFlow<LanguageChooserMode?> get() = languageChooserMode

    /**
     * Loaded by setMode for every mode except source language. It decides whether a language
     * counts as new, and a null value or a missing entry counts as new.
     */
    val profileProgress = MutableStateFlow<ProfileProgress?>(null)
    /**
     * combine emits only after every source has a value, so the list stays empty until setMode
     * runs. Eager sharing keeps it computed even without collectors. The transform receives this
     * view model itself.
     */
    private val listItems = combine(languageChooserMode.filterNotNull(), _selectedItem, profileProgress, ListItemsTransform(
        userRepository, this, currentSourceLanguageCode, resourceProvider, appSettingsRepository)).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    override fun selectLanguage(item: ChooserListItem) {
        // Locked items and items not in DEFAULT state are ignored silently, with no vibration. A
        // valid tap replaces the previous selection.
        if (item is LanguageItem && !item.isLocked && item.state == ItemState.DEFAULT) {
            _selectedItem.value = item
            vibrator.vibrate(VibrationType.TAP)
        }
    }



    override fun onNextButtonClicked() {
        if (isUpdateInProgress.value) {
            return
        }
        viewModelScope.launch {
            val selectedItem = progress.filterNotNull().first()
            when (val mode = modeFlow.first()) {
                is LanguageChooserMode.TargetLanguageMode -> {
                    // The cast assumes every item offered in this mode carries a TargetLanguage.
                    val targetLanguage = selectedItem.language as TargetLanguage
                    // A language with courses goes through the course type step first. Only the
                    // direct path to source language logs the analytics event here.
                    if (targetLanguage.courses.isNotEmpty()) {
                        actionEvents.send(ChooserAction.NavigateToCourseTypeChooser(targetLanguage))
                    } else {
                        analytics.log(AnalyticsEvent.TargetLanguageNextClicked(targetLanguage.code.uppercase()))
                        actionEvents.send(ChooserAction.NavigateToSourceLanguage(targetLanguage, profileProgress.value?.find(targetLanguage.languageId)?.isNew() ?: true))
                    }
                }
                is LanguageChooserMode.CourseTypeMode -> {
                    // A course without sub-courses skips the course chooser. In both branches the
                    // course is attached to a copy of the target language, leaving the mode's own
                    // value unchanged.
                    if (selectedItem.course?.subCourses == null) {
                        analytics.log(AnalyticsEvent.TargetLanguageNextClicked(mode.selectedTargetLanguage.code.uppercase()))
                        val targetLanguage = mode.selectedTargetLanguage.copy(learnedCourse = selectedItem.course)
                        actionEvents.send(ChooserAction.NavigateToSourceLanguage(targetLanguage, profileProgress.value?.find(selectedItem.course!!.courseRes.languageId)?.isNew() ?: true))
                    } else {
                        actionEvents.send(ChooserAction.NavigateToCourseChooser(mode.selectedTargetLanguage.copy(learnedCourse = selectedItem.course)))
                    }
                }
                is LanguageChooserMode.CourseChooserMode -> {
                    // The event is logged only when the course and its resource are present, but
                    // the navigation below still runs in either case.
                    selectedItem.course?.courseRes?.let {
                        analytics.log(AnalyticsEvent.TargetLanguageNextClicked(it.code.uppercase()))
                    }
                    val targetLanguage = mode.selectedTargetLanguage.copy(learnedCourse = selectedItem.course)
                    actionEvents.send(ChooserAction.NavigateToSourceLanguage(targetLanguage, profileProgress.value?.find(selectedItem.course!!.courseRes.languageId)?.isNew() ?: true))
                }
                is LanguageChooserMode.SourceLanguageMode -> {
                    // A failed update offers a retry that runs this handler again
                    userRepository.setLanguagePair(mode.selectedTargetLanguage, (selectedItem.language as SourceLanguage)).onStart { _isUpdateInProgress.value = true }
                        .processErrors { retry("onNextButtonClicked") { onNextButtonClicked() } }.catch { _isUpdateInProgress.value = false }.collect {
                            // Runs for each value the update flow emits, so analytics and the
                            // restart request happen only after the update succeeds.
                            analytics.log(AnalyticsEvent.SourceLanguageNextClicked(selectedItem.language.code.uppercase()))
                            actionEvents.send(ChooserAction.RestartApplication(mode.isNewLanguage))
                        }
                }
                else -> throw IllegalArgumentException("Invalid LanguageChooser mode: $mode")
            }
        }
    }

    /**
     * Alias of actions, used by the click handler to send navigation events.
     */
    val actionEvents: ActionChannel<ChooserAction> get() = actions


    override val isLoading: StateFlow<Boolean> get() = isUpdateInProgress

    override val languages: StateFlow<List<ChooserListItem>> get() = listItems

    override val progress: StateFlow<LanguageItem?> get() = selectedItem

    /**
     * Each non-source mode starts a fresh coroutine to reload profile progress. Source mode skips
     * the reload because its isNewLanguage flag already comes from the mode.
     */
    override fun setMode(mode: LanguageChooserMode) {
        _languageChooserMode.value = mode
        if (mode !is LanguageChooserMode.SourceLanguageMode) {
            viewModelScope.launch {
                profileProgress.value = userRepository.getProfileProgress()
            }
        }
    }
}
