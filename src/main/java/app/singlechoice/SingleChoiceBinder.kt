package app.singlechoice

import answer.AnswerItem

/** A tap on an answer row of [item]'s question answers the question with it. */
class SingleChoiceBinder(
    private val viewModel: SingleChoiceViewModelContract,
    private val item: SingleChoiceItem
) : (Any?, Int) -> Any? {
    override fun invoke(answer: Any?, position: Int): Any? {
        viewModel.onAnswerSelectedForQuestion(item.question.id, (answer as AnswerItem).id)
        return Unit
    }
}
