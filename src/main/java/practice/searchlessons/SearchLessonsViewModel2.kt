/*
 * Drives a lesson search screen: the UI sets the screen type, search text and scroll flags, and
 * reads the display list, timer visibility and one-off navigation actions. Typed text is trimmed
 * and debounced, then combined with the screen type; it either clears the results or starts a new
 * paged search through the delegated pager. Each loaded page is appended to levelContent, and
 * listItems combines that with the paging state into placeholders, items or an empty state.
 * setScreenType must be called first, because the list, the empty-state type and every search wait
 * for a non-null type.
 */
package practice.searchlessons

import androidx.lifecycle.viewModelScope
import app.clock.TaskScheduler
import app.clock.Update
import app.dashboard.learn.parse
import app.exercisemap.toDisplayItem
import base.BaseViewModel
import channel.actionChannel
import classroom.paging.LoadingState
import classroom.paging.Pager
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import exercise.ExerciseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lessonlist.EmptyContentType
import exercises.ExerciseItem
import lessonlist.PlaceholderItems
import crashlytics.CrashlyticsLogger
import user.UserRepository
import tracking.AnalyticsSource
import analytics.Analytics
import analytics.AnalyticsEvent

/**
 * TaskScheduler and Pager are delegated to the constructor arguments, so their members are exposed
 * on this class. The same pager instance is also used directly for reset and page collection.
 */
class SearchLessonsViewModel2(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val analytics: Analytics,
    private val learningTimer: TaskScheduler,
    private val pager: Pager<List<ExerciseModel>>,
) : BaseViewModel(crashlytics, userRepository),
    SearchLessonsViewModel,
    TaskScheduler by learningTimer,
    Pager<List<ExerciseModel>> by pager {

    /**
     * Holds the coroutine collecting the current query's pages. It is cancelled before every new
     * query so pages from an old query stop being appended.
     */
    private var currentSearchJob: Job? = null

    private val _screenType = MutableStateFlow<PracticeLessonsType?>(null)

    override val practiceLessonType = _screenType.asStateFlow()

    override val searchText = MutableStateFlow("")

    /**
     * Holds the results of all pages loaded so far for the current query, in load order.
     * mapLoadingState appends to it, and each new query clears it.
     */
    private val levelContent = MutableStateFlow(emptyList<ExerciseModel>())

    override val actions = actionChannel<SearchLessonsAction>()

    /**
     * Stays null until a screen type arrives, so listItems emits nothing before then. A short
     * query sets it to Idle.
     */
    private val emptyListContentType = MutableStateFlow<EmptyContentType?>(null)

    /**
     * Set only by the UI and read only by timerVisibility.
     */
    private val isScrolledToBottom = MutableStateFlow(false)

    private val isListHeightCompletelyFilled = MutableStateFlow(false)

    override val listItems = combine(
        _screenType.filterNotNull(),
        levelContent,
        pager.pagingState,
        emptyListContentType.filterNotNull(),
    ) { type, listLevelContent, currentPagingState, emptyContentType ->
        buildList {
            // Placeholders are shown only while the first page is loading and nothing has arrived
            // yet.
            if (currentPagingState == LoadingState.LOADING && listLevelContent.isEmpty()) {
                when (type) {
                    PracticeLessonsType.CONVERSATION -> {
                        addAll(PlaceholderItems.conversations())
                    }

                    PracticeLessonsType.GRAMMAR -> {
                        addAll(PlaceholderItems.grammar())
                    }
                }
            } else {
                // While a later page is loading, the loaded items are shown followed by an End
                // item.
                if (currentPagingState == LoadingState.LOADING) {
                    addAll(listLevelContent.map { it.toDisplayItem() })
                    add(ExerciseItem.End)
                } else {
                    // When not loading, an empty result shows the current empty type. For example,
                    // after a query like "ab" this is Idle.
                    if (listLevelContent.isEmpty()) {
                        add(ExerciseItem.Empty(emptyContentType))
                    } else {
                        addAll(listLevelContent.map { it.toDisplayItem() })
                    }
                }
            }
        }
    }.stateIn(viewModelScope, WhileSubscribed(), emptyList())

    override val timerVisibility = combine(
        userRepository.observeUser(100).filterNotNull(),
        isScrolledToBottom,
        isListHeightCompletelyFilled,
    ) { user, isScrolledToBottom, isListHeightCompletelyFilled ->
        when {
            // The checks run in order, so Pro users never see the timer, whatever the list state.
            user.isPro -> Update.HIDE
            !isListHeightCompletelyFilled -> Update.SHOW
            // pagingState is read here by value rather than combined, so a paging-state change on
            // its own does not re-run this block.
            isScrolledToBottom && pager.pagingState.value == LoadingState.LAST_PAGE_REACHED -> Update.HIDE
            else -> Update.SHOW
        }
    }.stateIn(viewModelScope, sharingStarted, Update.UNINITIALIZED)

    init {
        viewModelScope.launch {
            // The initial empty text is skipped; only settled, trimmed input triggers a search
            combine(
                searchText
                    .drop(1)
                    .map { it.trim() }
                    .debounce(500)
                    .distinctUntilChanged(),
                _screenType.filterNotNull(),
            ) { text, type -> onSearchQueryChanged(text, type) }
                .collect()
        }

        // collectLatest keeps the empty-state type matched to the latest screen type.
        viewModelScope.launch {
            _screenType.filterNotNull().collectLatest {
                emptyListContentType.value = when (it) {
                    PracticeLessonsType.CONVERSATION -> EmptyContentType.Conversation
                    PracticeLessonsType.GRAMMAR -> EmptyContentType.Grammar
                }
            }
        }
    }

    /**
     * Runs for each settled text and again when the screen type changes, even if the text is the
     * same. "ab" has length 2 and only resets, while "abc" starts a search.
     */
    private fun onSearchQueryChanged(searchText: String, lessonsType: PracticeLessonsType) {
        // Queries shorter than three characters only reset the results
        if (searchText.length < 3) {
            currentSearchJob?.cancel()
            currentSearchJob = null

            emptyListContentType.value = EmptyContentType.Idle

            levelContent.value = emptyList()
            pager.reset()
        } else {
            // Cancelling before the reset keeps the old job from appending to the list that was
            // just cleared.
            currentSearchJob?.cancel()
            levelContent.value = emptyList()
            pager.reset()

            // The handler receives this job's scope, so collection of result flows stops when the
            // job is cancelled.
            currentSearchJob = viewModelScope.launch {
                pager.collectPagingItems(
                    coroutineScope = this,
                    params = mapOf(
                        "searchText" to searchText,
                        "practiceLessonType" to lessonsType,
                    ),
                    loadingResultHandler = mapLoadingState(this),
                )
            }
        }
    }

    /**
     * Returns the handler the pager calls with a flow of pages, and collects that flow in the
     * given scope. Each emitted list is appended, then logged with the running total: pages of 20
     * and 15 log counts 20 and then 35. The logged term is the current raw searchText, not the
     * trimmed, debounced query.
     */
    private fun mapLoadingState(scope: CoroutineScope): (Flow<List<ExerciseModel>>) -> Unit = { items ->
        items
            .onEach { result ->
                levelContent.value += result
                analytics.log(
                    AnalyticsEvent.Search(
                        searchTerm = searchText.value,
                        searchCount = levelContent.value.count(),
                    ),
                    forceSend = false,
                )
            }
            .launchIn(scope)
    }

    override fun clearSearchText() {
        // Clearing goes through the same debounce, so it reaches onSearchQueryChanged as a short
        // query and resets the results.
        searchText.value = ""
    }

    override fun loadNextPage() {
        // Requests before any result has loaded are ignored. Otherwise the request is passed on
        // through markLastItemReached.
        if (levelContent.value.isEmpty()) return
        markLastItemReached()
    }

    /**
     * Only real exercise items react. Placeholders and other item kinds are ignored.
     */
    override fun onItemClicked(item: ExerciseItem) {
        if (item !is ExerciseItem.Exercise) return
        if (item.isPlaceholder()) return

        if (item.isLocked()) {
            actions.send(SearchLessonsAction.NavigateToSales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)))
        } else {
            // Logging comes before navigation in the same coroutine, so both events are recorded
            // before the lesson opens.
            viewModelScope.launch {
                analytics.log(
                    AnalyticsEvent.Lesson(
                        type = item.lesson_type.parse(),
                        lessonSource = AnalyticsSource.PRACTICE,
                    ), AnalyticsEvent.Practice(
                        type = item.lesson_type.parse(),
                        lessonSource = AnalyticsSource.PRACTICE,
                    ),
                    forceSend = false,
                )

                actions.send(
                    SearchLessonsAction.NavigateToLesson(
                        LessonArguments(
                            lessonId = item.id,
                            lessonType = item.lesson_type.parse(),
                        ),
                    ),
                )
            }
        }
    }

    override fun onBackPressed() {
        actions.send(SearchLessonsAction.NavigateBack)
    }

    override fun onSearchOpened() {
        // Although named for opening search, this sends the shop navigation action.
        actions.send(SearchLessonsAction.NavigateToShop)
    }

    override fun setAtBottom(isAtBottom: Boolean) {
        isScrolledToBottom.value = isAtBottom
    }

    override fun setListHeightCompletelyFilled(isListHeightCompletelyFilled: Boolean) {
        this.isListHeightCompletelyFilled.value = isListHeightCompletelyFilled
    }

    override fun setScreenType(lessonsType: PracticeLessonsType) {
        _screenType.value = lessonsType
    }

    override fun clearLevelContent() {
        // The check avoids an extra list emission and pager reset when there is nothing to clear.
        if (levelContent.value.isNotEmpty()) {
            levelContent.value = emptyList()
            pager.reset()
        }
    }
}
