package app.expression.factory

import androidx.lifecycle.viewModelScope
import base.BaseView
import base.BaseViewModel
import com.belriria.student.model.learning.expression.Expression
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import expression.ExpressionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import user.UserRepository

/**
 * The transcript of the lesson's content: the expression the learner taps in it is looked up. A
 * lookup that takes longer than its timeout fails like a lost connection and can be tried again.
 */
class LessonTranscriptViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val expressionRepository: ExpressionRepository,
    dateTimeProvider: DateTimeProvider,
) : BaseViewModel(crashlytics, userRepository), BaseView {
    private val selectedExpressionId = MutableStateFlow<Long?>(null)

    private val mutableExpression = MutableStateFlow<Expression?>(null)

    /** The last expression looked up. */
    val expression: StateFlow<Expression?> = mutableExpression.asStateFlow()

    fun selectExpression(expressionId: Long) {
        selectedExpressionId.value = expressionId
        tryGetExpression(LOOKUP_TIMEOUT_MILLIS)
    }

    /** Looks up the selected expression, giving up after [timeoutMillis]. */
    fun tryGetExpression(timeoutMillis: Long) {
        val expressionId = selectedExpressionId.value ?: return
        viewModelScope.launch {
            processErrors(
                flow { emit(withTimeout(timeoutMillis) { expressionRepository.getExpression(expressionId).first() }) },
                TryGetExpressionAction(this@LessonTranscriptViewModel, timeoutMillis)
            ).collect { mutableExpression.value = it }
        }
    }

    companion object {
        const val LOOKUP_TIMEOUT_MILLIS = 5_000L
    }
}
