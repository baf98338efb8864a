/*
 * Drives an expression list screen. The fragment reports the scroll position, whether the list can
 * scroll, its measurement and clicks; the view model starts page loads, builds the rows and
 * chooses the timer's visibility. The raw state lives in mutable flows (expressions, label, total,
 * loadingState), which rows combines into placeholders, a single empty row, or a header followed
 * by the expressions and a loading row. loadingState gates paging, and it is set to LOADING before
 * each load is launched. All timer flows except observeUpdates are delegated to the injected
 * scheduler.
 */
package app.dashboard

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.clock.TaskScheduler
import app.clock.Update
import app.exercise.ExerciseFeedback
import base.BaseAction
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import classroom.paging.LoadingState
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.learning.expression.Expression
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import expression.ExpressionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

/**
 * An expression list (ExpressionListViewModelImpl): the learner's expressions of one type, a page
 * at a time as the list is scrolled down, each with its favourite star and its flash card.
 */
class LearningSessionViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    dateTimeProvider: DateTimeProvider,
    expressionRepository: ExpressionRepository,
    learningTimer: TaskScheduler,
    analytics: Analytics,
    private val vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository), ExpressionListView, TaskScheduler by learningTimer {

    val repository = expressionRepository

    override val actions: ActionChannel<ExpressionListAction> = actionChannel(this)

    /**
     * Null until the fragment sets it. Only the Favourite type changes what unstarring does.
     */
    private val screenType = MutableStateFlow<ExpressionListType?>(null)

    /** The page getExpressions loads next, and what the pages so far hold. */
    val currentPage = MutableStateFlow(0)
    val expressions = MutableStateFlow<List<Expression>>(emptyList())
    val isLoading = MutableStateFlow(false)
    val label = MutableStateFlow<String?>(null)
    val total = MutableStateFlow(0)
    /**
     * A load starts from FIRST_PAGE_NOT_LOADED_YET (on start), from IDLE (on scroll or measure),
     * or from any state on retry.
     */
    val loadingState = MutableStateFlow(LoadingState.FIRST_PAGE_NOT_LOADED_YET)

    /**
     * Both this and isAtBottom are reported by the fragment, and both feed the timer visibility.
     */
    private val isScrollable = MutableStateFlow(false)
    private val isAtBottom = MutableStateFlow(false)

    private val favouriteVisible = MutableStateFlow(true)

    /**
     * Recomputed whenever any of the five flows changes.
     */
    private val rows: StateFlow<List<ExerciseFeedback>> =
        combine(expressions, label, total, loadingState, favouriteVisible) { expressions, label, total, state, showFavourite ->
            when {
                // Since && binds tighter than ||, this holds before the first page, or while a
                // load runs with nothing loaded. The six placeholders get ids -11 to -16.
                state == LoadingState.FIRST_PAGE_NOT_LOADED_YET || state == LoadingState.LOADING && expressions.isEmpty() ->
                    (1L..6L).map<Long, ExerciseFeedback> { ExerciseFeedback.Placeholder(-10 - it) }
                // Any other state with no expressions, for example after showEmptyState, gives the
                // single empty row.
                expressions.isEmpty() -> listOf<ExerciseFeedback>(ExerciseFeedback.Empty)
                else -> buildList<ExerciseFeedback> {
                    // A null label shows as empty text.
                    add(ExerciseFeedback.Header(label.orEmpty(), total))
                    expressions.mapTo(this) { ExerciseFeedback.ExerciseAnswer(it, showFavourite) }
                    // The trailing loading row stays until the last page is reached, so both IDLE
                    // and LOADING show it.
                    if (state != LoadingState.LAST_PAGE_REACHED) add(ExerciseFeedback.Loading)
                }
            }
        }.stateIn(viewModelScope, sharingStarted, emptyList())

    /** As on the search screen: never for pro learners, else unless the whole list is scrolled through. */
    private val timerVisibility: StateFlow<Update> =
        combine(userRepository.observeUser(100L).filterNotNull(), isScrollable, isAtBottom, loadingState) { user, scrollable, atBottom, state ->
            when {
                // Pro learners never see the timer, however the list is scrolled.
                user.isPro -> Update.HIDE
                // The timer is hidden only when the list can scroll, the last row is reached and
                // no page is left. A list too short to scroll keeps it shown.
                scrollable && atBottom && state == LoadingState.LAST_PAGE_REACHED -> Update.HIDE
                else -> Update.SHOW
            }
        }.stateIn(viewModelScope, sharingStarted, Update.UNINITIALIZED)

    /**
     * Overrides the delegated flow, so the screen uses its own visibility instead of the
     * scheduler's.
     */
    override fun observeUpdates(): StateFlow<Update> = timerVisibility

    fun actionChannel(): ActionChannel<ExpressionListAction> = actions

    override fun observeScreenType(): StateFlow<ExpressionListType?> = screenType

    override fun setScreenType(type: ExpressionListType) {
        screenType.value = type
    }

    override fun observeExpressions(): StateFlow<List<ExerciseFeedback>> = rows

    override fun observeFavouriteVisible(): StateFlow<Boolean> = favouriteVisible

    /** The first page loads on the first start; later starts keep the pages loaded. */
    override fun onStart() {
        // Later starts find another state and keep the pages already loaded.
        if (loadingState.value == LoadingState.FIRST_PAGE_NOT_LOADED_YET) loadNextPage()
    }

    /** The pages stay loaded while the screen is away. */
    override fun onStop() = Unit

    private fun loadNextPage() {
        // Set before the launch, so scroll and measure calls, which require IDLE, cannot start a
        // second load while this one runs.
        loadingState.value = LoadingState.LOADING
        viewModelScope.launch { getExpressions() }
    }

    /** [position] is the last row shown; near the end of the rows, the next page loads. */
    override fun scrollToPosition(position: Int) {
        // lastIndex counts the header and loading rows too. For example, with 12 rows the bottom
        // is reached at position 11 or beyond.
        isAtBottom.value = position >= rows.value.lastIndex
        // With 20 rows, a position of 17 or more starts the next page, but only while no load runs
        // and the last page is not yet reached.
        if (loadingState.value == LoadingState.IDLE && position >= rows.value.size - PREFETCH_ROWS) loadNextPage()
    }

    override fun setScrollable(isScrollable: Boolean) {
        this.isScrollable.value = isScrollable
    }

    override fun onListMeasured() {
        // A list too short to scroll gets no scroll events, so the next page is loaded here
        // instead.
        if (!isScrollable.value && loadingState.value == LoadingState.IDLE) loadNextPage()
    }

    override fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    override fun showEmptyState() {
        // Marks the list as finished, so the empty row shows and no further scroll or measure
        // loads a page.
        expressions.value = emptyList()
        loadingState.value = LoadingState.LAST_PAGE_REACHED
    }

    override fun onRetryClick() {
        // Starts a load whatever the current state.
        loadNextPage()
    }

    override fun onBackPressed() {
        baseActions.send(BaseAction.NavigateBack)
    }

    override fun openExpression(expressionList: ExerciseFeedback) {
        // Rows that are not an ExerciseFeedback.Item open nothing.
        if (expressionList is ExerciseFeedback.Item) actions.send(ExpressionListAction.ExerciseAnswer(expressionList.expression))
    }

    override fun navigateToShop() {
        actions.send(ExpressionListAction.ShopRequested)
    }

    /** Stars or unstars the expression; in the favourites list an unstarred one leaves the list. */
    override fun onFavouriteClick(value: ExerciseFeedback.ExerciseAnswer) {
        vibrator.vibrate(VibrationType.TAP)
        val expression = value.expression
        // The new state is the opposite of what the row showed.
        val isFavourite = !expression.isFavourite
        viewModelScope.launch {
            try {
                // The list changes only after this call succeeds. On failure the fragment gets the
                // error and the rows stay as they were.
                repository.setFavourite(expression.id, isFavourite)
            } catch (error: Exception) {
                actions.send(ExpressionListAction.Error(error))
                return@launch
            }
            // Unstarring in the favourites list removes the row and lowers the header's total by
            // one. Anywhere else the row is copied with the new flag.
            expressions.value = if (!isFavourite && screenType.value == ExpressionListType.Favourite) {
                total.value -= 1
                expressions.value.filter { it.id != expression.id }
            } else {
                expressions.value.map { if (it.id == expression.id) it.copy(isFavourite = isFavourite) else it }
            }
        }
    }

    private companion object {
        /** How many rows before the end the next page starts loading. */
        const val PREFETCH_ROWS = 3
    }
}
