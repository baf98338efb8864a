/*
 * Waits for a mode, fetches the user, then streams that user's target-language progressions into
 * the view model, with failures routed to a retry handler.
 */
package rendato

import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun RendaToViewModelImpl.loadLevelProgressions() {
    // Suspends until a non-null mode is set and uses only the first one.
    val mode = modeFlow.filterNotNull().first()
    val user = when (mode) {
        is RendaToMode.SelectLevel,
        is RendaToMode.ChangeLevel,
            -> userRepository.fetchUser().first()
    }

    // The !! throws if the user has no target language; case 0 of RendaToDispatchLambda registers
    // the retry handler for errors.
    val levelProgressionsFlow = contentRepository.loadProgressions(user.targetLanguage!!)
        .processErrors(RendaToDispatchLambda(this, 0))

    // collectLatest drops work for an older emission when a newer one arrives.
    levelProgressionsFlow.collectLatest {
        setLevelProgressions(it)
    }
}
