package answer

import com.belriria.student.R
import recycler.BindableItem

/** An answer card of an exercise in its current [state]. */
data class AnswerItem(
    val state: AnswerState = AnswerState.DEFAULT_WHITE,
    val answer: SubmittedAnswer,
    val type: AnswerKind = AnswerKind.DEFAULT,
    val id: Long = answer.id
) : BindableItem {
    override val layoutId: Int get() = R.layout.item_answer_card
}

enum class AnswerState { DEFAULT_WHITE, PLACED, SELECTED, CORRECT, INCORRECT }

enum class AnswerKind { DEFAULT }
