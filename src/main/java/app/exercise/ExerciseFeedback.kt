package app.exercise

import com.belriria.student.model.learning.expression.Expression

/** A row of an expression list. */
sealed class ExerciseFeedback {
    abstract val id: Long

    /** A row about one expression. */
    sealed class Item : ExerciseFeedback() {
        abstract val expression: Expression
        override val id: Long get() = expression.id
    }

    /** An expression, with its favourite star where [showFavourite] says so; a tap opens its flash card. */
    data class ExerciseAnswer(override val expression: Expression, val showFavourite: Boolean) : Item()

    /** The list's name and how many expressions it holds. */
    data class Header(val label: String, val total: Int) : ExerciseFeedback() {
        override val id: Long get() = -1
    }

    /** Below the expressions while the next page loads. */
    data object Loading : ExerciseFeedback() {
        override val id: Long get() = -2
    }

    data object Empty : ExerciseFeedback() {
        override val id: Long get() = -3
    }

    /** Stands in for an expression while the first page loads. */
    data class Placeholder(override val id: Long) : ExerciseFeedback()
}
