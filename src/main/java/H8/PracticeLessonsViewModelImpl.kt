/*
 * Feeds the lesson list of one practice type. showPracticeType must set the type before the list
 * appears or any load can finish. onStart starts a job that loads the lessons again each time the
 * shown level changes, and onStop cancels it. Loading, empty and loaded states are kept in
 * separate flows, and lessons folds them into one list: placeholders, an empty row, or the
 * lessons. Scroll state reported by the screen decides canShowOverlays.
 */
package H8

import androidx.lifecycle.viewModelScope
import app.dashboard.learn.parse
import app.exercisemap.toDisplayItem
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.user.LevelNameDetails
import content.ContentRepository
import crashlytics.CrashlyticsLogger
import exercise.toExerciseModel
import exercises.ExerciseItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import lessonlist.EmptyContentType
import lessonlist.PlaceholderItems
import user.UserRepository

/**
 * A grammar or conversation page of the practice tab: the lessons of that type at the learner's
 * level, or at the level picked in the level chooser, reloaded on each start.
 */
class PracticeLessonsViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val contentRepository: ContentRepository,
) : BaseViewModel(crashlytics, userRepository), PracticeLessonsView {

    override val actions: ActionChannel<PracticeLessonsEvent> = actionChannel(this)

    /**
     * Null until showPracticeType runs; lessons emits nothing and load suspends until it is set.
     */
    private val type = MutableStateFlow<PracticeLessonsType?>(null)

    private val selectedLevel = MutableStateFlow<LevelNameDetails?>(null)

    /**
     * A level picked in the chooser wins over the user's current one. Nothing is emitted until the
     * user flow gives a non-null user.
     */
    override val levelNameDetails: Flow<LevelNameDetails> =
        combine(selectedLevel, userRepository.observeUser(100L).filterNotNull()) { selected, user ->
            selected ?: user.currentLevelNameDetails
        }

    private val loadedLessons = MutableStateFlow<List<ExerciseItem>>(emptyList())
    private val isLoading = MutableStateFlow(true)
    private val isEmpty = MutableStateFlow(false)
    private val isScrollable = MutableStateFlow(false)
    private val isAtBottom = MutableStateFlow(false)
    private var loadJob: Job? = null

    /**
     * Loading is checked before empty, so while a load runs the type's placeholders show even if
     * the empty flag is still set from a previous result.
     */
    override val lessons: StateFlow<List<ExerciseItem>> =
        combine(type.filterNotNull(), loadedLessons, isLoading, isEmpty) { type, lessons, loading, empty ->
            when {
                loading -> if (type == PracticeLessonsType.GRAMMAR) PlaceholderItems.grammar() else PlaceholderItems.conversations()
                empty -> listOf(ExerciseItem.Empty(if (type == PracticeLessonsType.GRAMMAR) EmptyContentType.Grammar else EmptyContentType.Conversation))
                else -> lessons
            }
        }.stateIn(viewModelScope, sharingStarted, emptyList())

    /** The timer overlay would cover the last rows of a list scrolled to its end. */
    override val canShowOverlays: StateFlow<Boolean> =
        combine(isScrollable, isAtBottom) { scrollable, atBottom -> !(scrollable && atBottom) }
            .stateIn(viewModelScope, sharingStarted, true)

    override fun showPracticeType(type: PracticeLessonsType) {
        this.type.value = type
    }

    /**
     * The previous job is cancelled first, so repeated starts or a retry keep only one collection
     * running. distinctUntilChanged skips a reload when the chooser picks the level already shown.
     */
    override fun onStart() {
        loadJob?.cancel()
        loadJob = levelNameDetails.map { it.level }.distinctUntilChanged()
            .onStart { setLoadingVisible(true) }
            .onEach { load(it) }
            .launchIn(viewModelScope)
    }

    private suspend fun load(level: Int) {
        setLoadingVisible(true)
        // Waits here, and not in onStart, so a start before showPracticeType still loads once the
        // type arrives.
        val type = type.filterNotNull().first()
        processErrors(contentRepository.getPracticeLessons(type, level)) {
            onError { _, _ -> showErrorState(); true }
            // A retry calls onStart, which restarts the whole level collection and so reloads the
            // current level.
            retry("getPracticeLessons") { onStart() }
        }.collect { summaries ->
            loadedLessons.value = summaries.map { it.toExerciseModel().toDisplayItem() }
            setEmptyVisible(summaries.isEmpty())
            // Loading is cleared last, so while the list and empty flag change the combined list
            // still shows placeholders, never a half-updated state.
            setLoadingVisible(false)
        }
    }

    override fun onStop() {
        // The level job stops here; the next onStart reloads from scratch.
        loadJob?.cancel()
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        isLoading.value = isVisible
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        isEmpty.value = isVisible
    }

    /** A failed load leaves the empty row, with the error and its retry shown over it. */
    override fun showErrorState() {
        loadedLessons.value = emptyList()
        setEmptyVisible(true)
        setLoadingVisible(false)
    }

    override fun showRendaTo(actualLevelNameDetails: LevelNameDetails) {
        actions.send(PracticeLessonsEvent.NavigateToRendaTo(actualLevelNameDetails))
    }

    override fun onLevelNameDetailsSelected(levelNameDetails: LevelNameDetails) {
        selectedLevel.value = levelNameDetails
    }

    override fun onSearchClicked() {
        // Does nothing before a type is set.
        type.value?.let { actions.send(PracticeLessonsEvent.NavigateToLessonSearch(it)) }
    }

    /** Placeholders do nothing; a locked lesson opens the sales screen instead. */
    override fun showLesson(lessonItem: ExerciseItem) {
        // The empty row and placeholder rows are ignored, so only real lessons navigate.
        if (lessonItem !is ExerciseItem.Exercise || lessonItem.isPlaceholder()) return
        if (lessonItem.isLocked()) {
            actions.send(PracticeLessonsEvent.NavigateToSales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)))
        } else {
            actions.send(PracticeLessonsEvent.NavigateToLesson(LessonArguments(lessonId = lessonItem.id, lessonType = lessonItem.lesson_type.parse())))
        }
    }

    override fun setScrollable(isScrollable: Boolean) {
        this.isScrollable.value = isScrollable
    }

    override fun setAtBottom(isAtBottom: Boolean) {
        this.isAtBottom.value = isAtBottom
    }
}
