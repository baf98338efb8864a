package app.classroom.assignments

import androidx.lifecycle.viewModelScope
import app.lesson.mapping.LessonProgress
import app.classroom.model.Assignment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Chains the assignment list into repository actions and merges those actions into the view
 * model's state, restarting through the retry handler on error.
 */
internal class AssignmentsSubscription(
    private val viewModel: AssignmentsViewModelImpl,
    private val assignmentsFlow: Flow<List<Assignment>>
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        // flatMapLatest cancels the repository flow for an older id list as soon as a newer list
        // arrives, so only the latest ids keep producing actions.
        viewModel.subscribe(
            assignmentsFlow
                .onEach(AssignmentListAppender(viewModel)::append)
                .mapLatest(AssignmentIdMapper()::map)
                .flatMapLatest(AssignmentsFlatMapper(viewModel)::map),
            AssignmentsRetryHandler(viewModel, assignmentsFlow)::retry
        ).collectLatest(AssignmentMapUpdater(viewModel)::update)
    }

    private class AssignmentIdMapper {
        /**
         * Collects the ids of every lesson across all assignments, in order and with duplicates
         * kept. An empty list gives no ids.
         */
        fun map(assignments: List<Assignment>): List<Long> = assignments
            .flatMap { it.lessons }.map { it.id }
    }

    private class AssignmentsFlatMapper(private val viewModel: AssignmentsViewModelImpl) {
        suspend fun map(assignmentIds: List<Long>): Flow<List<LessonProgress>> {
            val repository = viewModel.assignmentsRepository()
            return repository.fetchLessons(assignmentIds)
        }
    }

    private class AssignmentListAppender(private val viewModel: AssignmentsViewModelImpl) {
        suspend fun append(value: List<Assignment>) {
            // A null state counts as empty. An emitted assignment replaces a stored one with its id
            // where it stands, as when a page comes again after the user is refreshed; the others
            // are added after what is already stored.
            viewModel.assignmentsState().update { stored ->
                stored.orEmpty().map { old -> value.find { it.id == old.id } ?: old } + value.filter { new -> stored.orEmpty().none { it.id == new.id } }
            }
        }
    }

    private class AssignmentMapUpdater(private val viewModel: AssignmentsViewModelImpl) {
        suspend fun update(value: List<LessonProgress>) {
            // The selection is cleared before the new actions are merged.
            viewModel.selectionState().value = null
            // Progress is keyed by lesson id. A new entry replaces a stored one with the same id, and
            // within one list the last entry with a given id wins.
            viewModel.assignmentsMapState().update { it.orEmpty() + value.associateBy(LessonProgress::id) }
        }
    }

    private class AssignmentsRetryHandler(
        private val viewModel: AssignmentsViewModelImpl,
        private val assignmentsFlow: Flow<List<Assignment>>
    ) {
        // Starts the whole subscription again after an error.
        suspend fun retry(error: Throwable) {
            // The new subscription runs in viewModelScope, so it outlives the collector that
            // failed and ends with the view model.
            viewModel.viewModelScope.launch {
                AssignmentsSubscription(viewModel, assignmentsFlow)(this)
            }
        }
    }
}
