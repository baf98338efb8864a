package app.classroom.assignments

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.classroom.classlist.AssignmentStatus
import app.classroom.model.Assignment
import app.clock.TaskScheduler
import app.lesson.mapping.LessonProgress
import assignmentlist.AssignmentItem
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import classroom.paging.LoadingState
import classroom.paging.Pager
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.classroom.AssignmentsType
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import eventbus.EventBus
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lesson.LessonRepository
import user.UserRepository

/**
 * One tab of a classroom: the class's open or closed assignments, page by page, each followed by
 * its lessons and their progress. A lesson opens unless the user's free learning time is used up,
 * which leads to the sales screen instead.
 */
class AssignmentsViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val lessonRepository: LessonRepository,
    private val dateTimeProvider: DateTimeProvider,
    learningTimer: TaskScheduler,
    eventBus: EventBus,
    val analytics: Analytics,
    private val pager: Pager<List<Assignment>>,
) : BaseViewModel(crashlytics, userRepository), AssignmentsViewModel,
    Pager<List<Assignment>> by pager, TaskScheduler by learningTimer {

    override val actions: ActionChannel<NavigationEvent> = actionChannel(this)

    /** The pages loaded so far, in order; null until the first one comes. */
    private val assignments = MutableStateFlow<List<Assignment>?>(null)
    /** The progress of the assignments' lessons by lesson id, as far as it is loaded. */
    private val lessonsProgress = MutableStateFlow<Map<Long, LessonProgress>?>(null)
    /** The lesson opened last, until new progress comes in. */
    private val selection = MutableStateFlow<AssignmentItem.Lesson?>(null)
    /** Whether the list is taller than its view. */
    private val scrollable = MutableStateFlow(false)
    private val canShowOverlayViews = MutableStateFlow(false)
    private var openedClassId: String? = null

    override val canShowOverlayViewsFlow: StateFlow<Boolean> = canShowOverlayViews.asStateFlow()

    override val assignmentItems: StateFlow<List<AssignmentItem>> =
        combine(assignments, lessonsProgress, pagingState) { assignments, progress, pagingState ->
            val rows = assignments.orEmpty().flatMap { assignment -> rowsOf(assignment, progress.orEmpty()) }
            when {
                assignments == null || pagingState == LoadingState.LOADING -> rows + AssignmentItem.Loading
                rows.isEmpty() -> listOf(AssignmentItem.Empty)
                else -> rows
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf(AssignmentItem.Loading))

    override fun openAssignments(assignmentsType: AssignmentsType, classId: String, childId: String) {
        if (openedClassId != null) return
        openedClassId = classId
        pager.collectPagingItems(
            viewModelScope,
            mapOf("classId" to classId, "assignmentType" to assignmentsType.value)
        ) { page -> viewModelScope.launch { AssignmentsSubscription(this@AssignmentsViewModelImpl, page)(this) } }
    }

    /** Loads the tab again from its first page. */
    fun reload() {
        assignments.value = null
        lessonsProgress.value = null
        pager.reset()
    }

    override fun onAssignmentSelected(item: AssignmentItem) {
        if (item !is AssignmentItem.Lesson) return
        if (observeState().value.remaining() == 0L) {
            actions.send(NavigationEvent.NavigateToSales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)))
        } else {
            selection.value = item
            viewModelScope.launch { sendNavigateToLesson(item) }
        }
    }

    override fun setCanShowOverlayViews(canShowOverlayViews: Boolean) {
        this.canShowOverlayViews.value = canShowOverlayViews
    }

    override fun setScrollable(isScrollable: Boolean) {
        scrollable.value = isScrollable
    }

    fun assignmentsRepository(): LessonRepository = lessonRepository

    fun assignmentsState(): MutableStateFlow<List<Assignment>?> = assignments

    fun assignmentsMapState(): MutableStateFlow<Map<Long, LessonProgress>?> = lessonsProgress

    fun selectionState(): MutableStateFlow<AssignmentItem.Lesson?> = selection

    /** [flow] with its errors shown, each with [retry] to run the job again. */
    fun <T> subscribe(flow: Flow<T>, retry: suspend (Throwable) -> Unit): Flow<T> = processErrors(flow) { onRetry(retry) }

    private fun rowsOf(assignment: Assignment, progress: Map<Long, LessonProgress>): List<AssignmentItem> {
        val lessons = assignment.lessons.map { lesson ->
            AssignmentItem.Lesson(lesson.id, assignment.id, lesson.title, lesson.defaultLessonType, progress[lesson.id]?.isCompleted == true)
        }
        return listOf(AssignmentItem.Header(assignment.id, assignment.title, statusOf(assignment, lessons))) + lessons
    }

    /**
     * Solved once every lesson is completed; otherwise by the deadline: missed (obligatory) or late
     * after it, due before it, and without one obligatory or voluntary.
     */
    private fun statusOf(assignment: Assignment, lessons: List<AssignmentItem.Lesson>): AssignmentStatus {
        val deadline = assignment.deadline
        return when {
            lessons.all { it.isCompleted } -> AssignmentStatus.Solved
            deadline != null && Instant.parse(deadline).toEpochMilli() < dateTimeProvider.epochTime ->
                if (assignment.isObligatory) AssignmentStatus.Missed else AssignmentStatus.Late(deadline.take(DATE_LENGTH))
            deadline != null -> AssignmentStatus.Deadline(deadline.take(DATE_LENGTH))
            assignment.isObligatory -> AssignmentStatus.Obligatory
            else -> AssignmentStatus.Voluntary
        }
    }

    private companion object {
        /** The date part of an ISO-8601 instant. */
        const val DATE_LENGTH = 10
    }
}
