/*
 * Holds the profile screen's state and turns user data, user settings and screen events into state
 * flows and navigation events. User data arrives through the repository's observed user, and flows
 * for language, level, review button and missing features are derived from it; each is shared in
 * the view model scope with the base class's sharingStarted() policy. onStart feeds a debounced
 * trigger that may show the settings tooltip once. onStop and snapshotUser save a user snapshot
 * that later user updates are compared against to decide whether the old level is shown.
 * onProfileRefresh loads the user and learning results and ends the first-loading state.
 */
package app.feature.profile

import android.os.Build
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import levels.ItemState
import levels.LabeledItem
import chooser.LanguageChooserItem
import course.CourseLanguage
import levels.LevelChooserAction
import course.Level
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.User
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import notification.DropDownNotificationProvidedViewModel
import feature.MissingFeatureType
import flows.debounce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import rendato.getDrawableRes
import results.LearningResults
import usersettings.LessonIntroData
import usersettings.UserSettingsRepository
import user.UserRepository
import app.clock.Update

/**
 * Dropdown notification members are delegated to the injected dropdownNotificationViewModel, so
 * this class adds no notification logic of its own.
 */
class ProfileViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    dateTimeProvider: DateTimeProvider,
    private val userSettingsRepository: UserSettingsRepository,
    private val dropdownNotificationViewModel: DropDownNotificationProvidedViewModel,
    private val osVersion: Int,
) : BaseViewModel(
    crashlytics = crashlytics,
    userRepository = userRepository,
), ProfileViewModel, DropDownNotificationProvidedViewModel by dropdownNotificationViewModel {

    /**
     * Snapshot written only by onStop and snapshotUser; while it is null, showOldLevel stays
     * false.
     */
    override val oldUser = MutableStateFlow<User?>(null)

    /**
     * Null users are dropped and equal consecutive users skipped, so the level check runs once per
     * real change; for example, a snapshot at level 3 and a new user at level 4 sets showOldLevel
     * true, while level 3 sets it false.
     */
    override val user: StateFlow<User?> = userRepository.observeUser(100L)
        .filterNotNull()
        .distinctUntilChanged()
        .onEach { user ->
            // Show the old level while the user is above the level of the last snapshot
            val oldLevel = oldUser.first()?.level?.level
            _showOldLevel.value = oldLevel != null && user.level.level > oldLevel
        }.stateIn(viewModelScope, sharingStarted(), null)

    private val _showOldLevel = MutableStateFlow(false)
    override val showOldLevel: StateFlow<Boolean> = _showOldLevel.asStateFlow()

    private val _isFirstLoading = MutableStateFlow(true)
    override val isFirstLoading: StateFlow<Boolean> = _isFirstLoading.asStateFlow()

    override val actions: ActionChannel<NavigationEvent> = actionChannel()

    /**
     * A buffer of one lets onStart emit without waiting on the debounced collector.
     */
    private val onScreenAppear = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val isScrolledToBottom: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * combine emits only after both sources have a value, so UNINITIALIZED is shown until then;
     * with the setting true, the button shows until the list is scrolled to the bottom, and any
     * other case yields HIDE.
     */
    override val leaveReviewButtonVisibility: StateFlow<Update> =
        isScrolledToBottom.combine(
            userSettingsRepository.observe(LessonIntroData.SHOW_REX_NEW_APP_REVIEW, false)
        ) { isScrolledToBottom, isEnabled ->
            if (isEnabled && !isScrolledToBottom) Update.SHOW else Update.HIDE
        }.stateIn(viewModelScope, sharingStarted(), Update.UNINITIALIZED)

    /**
     * True only for a user who is neither a Dkt member nor a public administration member; false
     * before the first user arrives.
     */
    override val showMissingFeatures = userRepository.observeUser(100L)
        .filterNotNull()
        .map {
            !it.isDktMember && !it.isPublicAdministrationMember
        }
        .stateIn(viewModelScope, sharingStarted(), false)

    /**
     * Placeholder with isFirstLoading true, used as the initial value of currentLanguage and as
     * the template each emission copies.
     */
    private val defaultLanguageItem = LanguageChooserItem(
        state = ItemState.DEFAULT,
        isFirstLoading = true,
        country = TargetLanguage(
            LanguageRes.EN,
            emptyList(),
            true
        )
    )

    private val defaultLanguageLevelItem = LevelChooserAction(
        state = ItemState.DEFAULT
    )

    /**
     * Users without a target language are filtered out, which is what the !! accesses below rely
     * on; the item re-emits when isFirstLoading turns false after a refresh.
     */
    override val currentLanguage = combine(
        isFirstLoading,
        user.filterNotNull().filter { it.targetLanguage != null }) { isFirstLoading, currentUser ->
        defaultLanguageItem.copy(
            isFirstLoading = isFirstLoading,
            flagRes = currentUser.targetLanguage!!.selectedIconRes,
            textRes = currentUser.targetLanguage!!.nameResId
        )
    }.stateIn(viewModelScope, sharingStarted(), defaultLanguageItem)

    /**
     * The icon comes from one of three sources, chosen by membership and by whether the target
     * language is a special course.
     */
    override val currentLevel: StateFlow<LabeledItem<String?>?> =
        isFirstLoading.combine(user.filterNotNull()) { isFirstLoading, currentUser ->
            val level = currentUser.currentLevelNameDetails.level
            val displayLevel = currentUser.currentLevelNameDetails.displayLevel
            val displayName = currentUser.currentLevelNameDetails.displayName

            defaultLanguageLevelItem.copy(
                displayLevel = displayLevel,
                displayName = displayName,
                isFirstLoading = isFirstLoading,
                level = level,
                icon = checkNotNull(
                    if (currentUser.isPublicAdministrationMember && currentUser.targetLanguage?.isSpecialCourse == true) {
                        // Public administration members on a special course get the icon stored in
                        // their level details, drawn in the SELECTED state.
                        currentUser.currentLevelNameDetails.icon!!.getDrawableRes(ItemState.SELECTED)
                    } else if (!currentUser.isDktMember && currentUser.targetLanguage?.isSpecialCourse == true) {
                        // The CourseLanguage is matched by language code, then its module by level
                        // number; either first call throws NoSuchElementException when nothing
                        // matches.
                        val moduleForUser = CourseLanguage.entries.first {
                            it.languageCode == currentUser.targetLanguage!!.code
                        }.modules.first { it.level == currentUser.currentLevelNameDetails.level }
                        moduleForUser.iconRes
                    } else {
                        // All other users get the icon of the Level entry with the same level
                        // number.
                        Level.entries.first { it.level == currentUser.currentLevelNameDetails.level }.iconRes
                    }
                ) {
                    "Missing iconRes for ${currentUser.targetLanguage?.code}"
                }
            )
        }.stateIn(viewModelScope, sharingStarted(), defaultLanguageLevelItem)

    /**
     * Stays null until the first successful refresh.
     */
    private val _learningResults = MutableStateFlow<LearningResults?>(null)
    override val learningResults: StateFlow<LearningResults?> = _learningResults.asStateFlow()

    init {
        viewModelScope.launch {
            onScreenAppear
                .debounce(
                    timeoutMillis = 400,
                    currentTimeProvider = dateTimeProvider
                )
                .collect {
                    // Each debounced appearance runs in its own coroutine, so the tooltip's delay
                    // never holds up the collector.
                    viewModelScope.launch {
                        showInitialTooltips()
                    }
                }
        }
    }

    /**
     * Checks run in order: users flagged as registered with at least app version 5 are skipped
     * outright; others see the tooltip only if it was not shown before and the OS is at least
     * Android Q, and the shown flag is written after the event is sent.
     */
    private suspend fun showInitialTooltips() {
        val newVersionUser = userSettingsRepository.observe(
            LessonIntroData.REGISTERED_WITH_AT_LEAST_APP_VERSION_5,
            false
        ).first()

        if (newVersionUser) return

        val profileSettingsTooltipShown =
            userSettingsRepository.observe(LessonIntroData.PROFILE_SETTINGS_TOOLTIP_SHOWN, false)
                .first()

        if (!profileSettingsTooltipShown && osVersion >= Build.VERSION_CODES.Q) {
            delay(300)
            actions.trySend(NavigationEvent.StartProfileSettingsTooltip)
            // collect() is what actually runs the settings update, with failures passed to
            // processErrors.
            processErrors(userSettingsRepository.update(mapOf(LessonIntroData.PROFILE_SETTINGS_TOOLTIP_SHOWN to true))).collect()
        }
    }

    /**
     * Feeds leaveReviewButtonVisibility; reaching the bottom hides the review button.
     */
    override fun setScrolledToBottom(isScrolledToBottom: Boolean) {
        this.isScrolledToBottom.value = isScrolledToBottom
    }

    override fun onCertificatesClick() {
        actions.trySend(NavigationEvent.NavigateToInfo(InfoType.MissingFeature(MissingFeatureType.CERTIFICATES)))
    }

    override fun onLeaveReviewClick() {
        actions.trySend(NavigationEvent.NavigateToLeaveReview)
    }

    override fun onLeaderboardClick() {
        actions.trySend(NavigationEvent.NavigateToInfo(InfoType.MissingFeature(MissingFeatureType.LEADERBOARD)))
    }

    override fun onLevelTextViewFadeIn() {
        viewModelScope.launch {
            // Waits 600 ms, then animates the ring from 0 to the loaded user's levelUpRatio;
            // first() suspends until a user is present.
            delay(600)
            actions.trySend(
                NavigationEvent.PlayRingChartAnimation(
                    oldPercentage = 0f,
                    percentage = user.filterNotNull().first().level.levelUpRatio,
                    false
                )
            )
        }
    }

    override fun onSettingsClick() {
        actions.trySend(NavigationEvent.NavigateToSettings)
    }

    override fun onLanguageClick() {
        actions.trySend(NavigationEvent.NavigateToTargetLanguageChooser)
    }

    override fun onLevelClick() {
        actions.trySend(NavigationEvent.NavigateToRendaTo)
    }

    override fun onProfileRefresh() {
        viewModelScope.launch {
            refreshProfile()
        }
    }

    /** The user and what the user achieved, from the backend; the screen stops showing placeholders. */
    private suspend fun refreshProfile() {
        // Each fetched user is paired with the learning results; on an error the retry named
        // fetchUserWithLearningResults runs the whole refresh again through onProfileRefresh.
        processErrors(userRepository.fetchUser().map { it to userRepository.getLearningResults() }) {
            retry("fetchUserWithLearningResults") { onProfileRefresh() }
        }.collect { (_, learningResults) ->
            _learningResults.value = learningResults
            // Turning this off makes currentLanguage and currentLevel re-emit without their
            // loading placeholders.
            _isFirstLoading.value = false
        }
    }

    override fun onStart() {
        viewModelScope.launch {
            // Appearances less than 400 ms apart collapse into one tooltip check.
            onScreenAppear.emit(Unit)
        }
    }

    override fun onStop() {
        // Saving the user here means the next update is compared with the level the user had when
        // the screen was left.
        oldUser.value = user.value
        _showOldLevel.value = false
    }

    override fun snapshotUser() {
        // Takes the same snapshot as onStop but leaves showOldLevel unchanged.
        oldUser.value = user.value
    }

    override fun hideOldLevel() {
        // Only clears the flag; a later user update above the snapshot level sets it again.
        _showOldLevel.value = false
    }
}
