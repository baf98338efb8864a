/*
 * Holds one expression for a screen, either set directly or loaded by id from the expression
 * repository, along with whether its arrival is animated. Loads and favourite changes run as flows
 * in viewModelScope, wrapped by processErrors with a retry that repeats the same call. A new load
 * cancels the one before it.
 */
package app.expression

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belriria.student.model.learning.expression.Expression
import crashlytics.CrashlyticsLogger
import expression.ExpressionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

class ExpressionViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val expressionRepository: ExpressionRepository,
    private val vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository), ExpressionViewModel {

    private val mutableExpression = MutableStateFlow<Expression?>(null)
    override val expression: StateFlow<Expression?> = mutableExpression.asStateFlow()

    private val mutableShowAnimation = MutableStateFlow(false)
    override val showAnimation: StateFlow<Boolean> = mutableShowAnimation.asStateFlow()

    private var loadJob: Job? = null

    override fun setExpression(expression: Expression) {
        mutableExpression.value = expression
    }

    override fun loadExpression(id: Long, showAnimation: Boolean) {
        // Cancelling the earlier load stops a slower lookup of a previous id from overwriting the
        // expression of the later one.
        loadJob?.cancel()
        loadJob = processErrors(expressionRepository.getExpression(id)) { retry("getExpression") { loadExpression(id, showAnimation) } }
            .onEach {
                // The flag is set before the expression, so a collector that reacts to the new
                // expression already reads the matching animation flag.
                mutableShowAnimation.value = showAnimation
                mutableExpression.value = it
            }
            .launchIn(viewModelScope)
    }

    override fun refreshExpression() {
        expression.value?.let { loadExpression(it.id, showAnimation = false) }
    }

    /** The star changes once the backend has taken the change, with a tap the learner feels. */
    override fun toggleFavourite() {
        val current = expression.value ?: return
        vibrator.vibrate(VibrationType.TAP)
        // The flipped value comes from the snapshot taken above. For an unstarred expression, the
        // repository receives true, and once it returns, the held copy becomes starred. This job
        // is not kept in loadJob, so a load does not cancel it.
        processErrors(flow { emit(expressionRepository.setFavourite(current.id, !current.isFavourite)) }) {
            retry("setFavourite") { toggleFavourite() }
        }
            .onEach { mutableExpression.value = current.copy(isFavourite = !current.isFavourite) }
            .launchIn(viewModelScope)
    }
}
