package app.expression

import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.StateFlow

/** One expression shown to the learner (a flash card, an exercise's expression), with its favourite star. */
interface ExpressionViewModel {
    /** Null until an expression is set or loaded. */
    val expression: StateFlow<Expression?>

    /** Whether the expression last loaded comes in with an animation. */
    val showAnimation: StateFlow<Boolean>

    fun setExpression(expression: Expression)

    /** Loads the expression [id] as the backend has it now. */
    fun loadExpression(id: Long, showAnimation: Boolean)

    /** Loads the shown expression again, e.g. for its favourite state. */
    fun refreshExpression()

    /** Stars or unstars the shown expression. */
    fun toggleFavourite()
}
