/*
 * Backs a level chooser screen by merging the user, the mode, the selected level and the
 * repository's level progressions into a list of items, plus loading, cancelable and
 * placement-test-button flags. Items keep their thirteen placeholders until setMode has been
 * called and both the user and the progressions have emitted. The first non-null mode sets the
 * initial selection and, for a ChangeLevel mode that needs a default level, changes the level to 0
 * at once. Continue either changes the level through the content repository or sends an OpenLevel
 * event. A shared loading flag, raised during refresh and level changes, makes item and continue
 * clicks return early.
 */
package com.belriria.student.feature.dashboard.level_chooser

import events.ActionChannelFactory
import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import rendato.RendaToViewModel
import rendato.getDrawableRes
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.user.User
import content.ContentRepository
import crashlytics.CrashlyticsLogger
import vibration.VibrationType
import vibration.VibrationHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import course.CourseLanguage
import course.Level
import levels.ItemState
import levels.LevelChooserAction
import progression.LevelProgressions
import progression.ProgressStatus
import tracking.AnalyticsSource
import user.UserRepository

/**
 * Crashlytics and the user repository go to BaseViewModel, and the user repository is also read
 * directly in init to get the current level.
 */
class RendaToViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val contentRepository: ContentRepository,
    private val analytics: Analytics,
    private val vibrator: VibrationHelper
) : BaseViewModel(crashlytics, userRepository), RendaToViewModel {

    /**
     * Starts as null, so every flow that needs the user filters nulls and waits for the first real
     * value.
     */
    private val user = userRepository.observeUser(100L).stateIn(viewModelScope, sharingStarted, null)

    override fun getUser(): StateFlow<User?> = user

    /**
     * Events for the screen to consume, such as LevelChanged, StartLesson and OpenLevel;
     * actionEvents exposes this same channel.
     */
    override val actions = ActionChannelFactory.create<RendaToEvent>(this)
    override val actionEvents get() = actions

    private val _isLoading = MutableStateFlow(false)
    private val isLoading = _isLoading.asStateFlow()

    override fun getLoadingFlow(): StateFlow<Boolean> = isLoading

    private val selectedLevel = MutableStateFlow<Level?>(null)

    /**
     * A null level is ignored, so the previous selection stays in place.
     */
    override fun setSelectedLevel(level: Int?) {
        if (level != null) {
            val chooserLevel = Level.fromLevel(level)
            selectedLevel.value = chooserLevel
        }
    }

    private val levelProgressions = MutableStateFlow<LevelProgressions?>(null)

    private val _mode = MutableStateFlow<RendaToMode?>(null)

    override val mode: StateFlow<RendaToMode?> = _mode.asStateFlow()

    // Only the first mode that gets set
    private val firstMode = mode.filterNotNull().take(1)

    /**
     * True only when not loading and the mode is not a ChangeLevel that needs a default level. A
     * null mode counts as cancelable, because the safe cast gives null and null != true.
     */
    private val isCancelable = combine(
        isLoading,
        mode
    ) { isLoading, mode ->
        !isLoading && mode.let {
            (it as? RendaToMode.ChangeLevel)?.isSetDefaultLevelNeeded() != true
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Publishes the cancelable flag computed above.
     */
    override fun getErrorFlow(): StateFlow<Boolean> = isCancelable

    override fun setMode(mode: RendaToMode) {
        this._mode.value = mode
    }

    /**
     * If targetLanguage is null, the learnedCourse check is already true, so isSpecialCourse is
     * never read on a null language.
     */
    override val showPlacementTestButton: StateFlow<Boolean> = combine(mode.filterNotNull(), user.filterNotNull()) { mode, user ->
        !user.isPublicAdministrationMember && mode !is RendaToMode.SelectLevel &&
            (user.targetLanguage?.learnedCourse == null || !user.targetLanguage.isSpecialCourse)
    }.stateIn(viewModelScope, sharingStarted, false)

    /**
     * selectedLevel is the only source not filtered for null, so items can be built before
     * anything is selected.
     */
    override val items: StateFlow<List<LevelChooserAction>> = combine(
        selectedLevel,
        levelProgressions.filterNotNull(),
        mode.filterNotNull(),
        user.filterNotNull()
    ) { level, progressions, mode, user ->
        progressions.levels.map {
            // Locked beats selected: if selectedLevel is 5 but level 5 is locked, its item shows
            // DISABLED.
            val state = when {
                !it.isUnlocked -> ItemState.DISABLED
                level != null && it.level == level.level -> ItemState.SELECTED
                else -> ItemState.DEFAULT
            }

            val title = it.title
            val subtitle = it.subtitle

            // The progress info is hidden in SelectLevel mode and shown in every other mode.
            val infoMessage: ProgressStatus? = it.progressInfo.takeIf { mode !is RendaToMode.SelectLevel }

            // The branch order matters. The icon comes from the state-aware drawable, then the
            // CourseLanguage module, then Level. Each first { } throws NoSuchElementException
            // when no entry matches the level or language.
            val icon = when {
                user.isPublicAdministrationMember && user.targetLanguage?.isSpecialCourse == true -> it.levelDetails.icon!!.getDrawableRes(
                    state
                )
                !user.isDktMember && user.targetLanguage?.isSpecialCourse == true -> CourseLanguage.entries.first { courseLevels -> user.targetLanguage.code == courseLevels.languageCode }.modules.first { module ->  it.level == module.level }.iconRes
                else -> Level.entries.first { chooserLevel ->
                    it.level == chooserLevel.level
                }.iconRes ?: throw IllegalStateException("Missing iconRes for ${user.targetLanguage?.code}")
            }

            LevelChooserAction(
                state = state,
                title = title,
                subtitle = subtitle,
                showStatus = false,
                showProgress = false,
                level = it.level,
                icon = icon,
                infoMessage = infoMessage
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, (0 until 13).map {
        // Thirteen default placeholders, built from indices 0 through 12, stand in until all the
        // non-null sources have emitted.
        LevelChooserAction(ItemState.DEFAULT, it)
    })

    init {
        viewModelScope.launch {
            // Runs at most once. A ChangeLevel mode that needs a default level applies level 0
            // with changeLevel false, so no LevelChanged event is sent.
            firstMode.filterIsInstance<RendaToMode.ChangeLevel>().filter {
                it.isSetDefaultLevelNeeded()
            }.collectLatest {
                launchLevel(0, false)
            }
        }

        viewModelScope.launch {
            firstMode.collectLatest {
                // The initial selection is the previous level in SelectLevel mode. In ChangeLevel
                // mode it is LEVEL_0 when a default is needed, otherwise the user's current level.
                selectedLevel.value = when (it) {
                    is RendaToMode.SelectLevel -> Level.fromLevel(it.previousLevelNameDetails.level)
                    is RendaToMode.ChangeLevel -> if (it.isSetDefaultLevelNeeded()) Level.LEVEL_0
                    else Level.fromLevel(userRepository.getUser().currentLevel)
                }
            }
        }

        viewModelScope.launch {
            // Mirrors the repository's progressions into local state, which feeds items and
            // onContinueButtonClicked.
            contentRepository.observeLevelProgressions().collect {
                levelProgressions.value = it
            }
        }

        viewModelScope.launch {
            _isLoading.value = true
            try {
                contentRepository.refreshLevelProgressions()
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Changes the level in its own coroutine, so callers return before the change finishes.
     */
    private fun launchLevel(level: Int, changeLevel: Boolean) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                contentRepository.changeLevel(level, changeLevel)
                // LevelChanged is sent only after the repository call succeeds, and only when
                // changeLevel is true.
                if (changeLevel) actions.send(RendaToEvent.LevelChanged)
            } finally {
                _isLoading.value = false
            }
        }
    }

    override fun onSolvePlacementTestButtonClicked() {
        viewModelScope.launch {
            // A level of -1 marks that the placement test was chosen instead of a listed level.
            analytics.log(AnalyticsEvent.LevelSelected(-1))
            analytics.log(
                AnalyticsEvent.LessonStarted(
                    patternId = null,
                    type = LessonType.PLACEMENT_TEST,
                    source = AnalyticsSource.HOME,
                    ratingComplete = false
                ),
                AnalyticsEvent.PlacementTestStarted(
                    patternId = null,
                    type = LessonType.PLACEMENT_TEST,
                    source = AnalyticsSource.HOME,
                    ratingComplete = false
                ),
                forceSend = false
            )
            // The screen starts the placement test lesson from this event; the recommended level
            // later comes back through onRecommendedLevelResult.
            actions.send(
                RendaToEvent.StartLesson(
                    LessonArguments(
                        lessonType = LessonType.PLACEMENT_TEST
                    )
                )
            )
        }
    }

    override fun onContinueButtonClicked() {
        viewModelScope.launch {
            // Reads the current loading value once; a click made while loading is dropped and not
            // queued.
            if (isLoading.first()) {
                return@launch
            }
            // Suspends until a level is selected, so a quick tap waits for the init coroutine to
            // set one.
            val selectedLevel = selectedLevel.filterNotNull().first()
            analytics.log(
                AnalyticsEvent.LevelSelected(
                    selectedLevel.level
                )
            )
            // ChangeLevel goes through the repository and ends in LevelChanged; SelectLevel only
            // opens the level's details.
            when (val mode = mode.filterNotNull().first()) {
                is RendaToMode.ChangeLevel -> launchLevel(selectedLevel.level, true)
                is RendaToMode.SelectLevel -> {
                    val levelProgressions = levelProgressions.filterNotNull().first()
                    // Throws NoSuchElementException if the progressions contain no entry for the
                    // selected level.
                    val levelProgression = levelProgressions.levels
                        .first { it.level == selectedLevel.level }
                    actions.send(RendaToEvent.OpenLevel(levelProgression.levelDetails))
                }
            }
        }
    }

    override fun onItemClicked(item: LevelChooserAction) {
        viewModelScope.launch {
            if (isLoading.first()) {
                return@launch
            }
            // Disabled items are ignored, with no selection change and no vibration.
            if (item.state != ItemState.DISABLED) {
                // Converts the item's level number to a Level entry, and throws if none matches.
                // The new selection makes items recompute their SELECTED state.
                val selectedLevel = Level.entries.first { item.level == it.level }
                this@RendaToViewModelImpl.selectedLevel.value = selectedLevel
                vibrator.vibrate(VibrationType.TAP)
            }
        }
    }

    /** The placement test's recommended level becomes the selection. */
    override fun onRecommendedLevelResult(level: Int?) = setSelectedLevel(level)
}
