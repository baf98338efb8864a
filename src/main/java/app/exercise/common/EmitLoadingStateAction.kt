/*
 * Emits Resource.Loading(0) to the target when an error arrives, then returns true.
 */
package app.exercise.common

import evaluation.Evaluation
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

suspend fun emitLoadingState(
    target: FlowCollector<Resource<Evaluation>>,
    error: Throwable
): Boolean {
    target.emit(Resource.Loading(0))
    return true
}
