/*
 * On any load error, starts the expression load again.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LearningSessionViewModel.errorHandlerLambda(value: Throwable) {
    viewModelScope.launch { getExpressions() }
}
