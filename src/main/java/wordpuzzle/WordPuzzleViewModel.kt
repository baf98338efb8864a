package wordpuzzle

import answer.AnswerItem
import app.exercise.common.ExerciseViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * What the word puzzle screen needs of its view model: the word cards to pick from, and the
 * solving field the picked ones are placed in, in order.
 */
interface WordPuzzleViewModel : ExerciseViewModel {
    val answerItems: StateFlow<List<AnswerItem>>
    val solvingFieldItems: StateFlow<List<AnswerItem>>

    /** Places a card that is not placed yet at the end of the solving field. */
    fun onAnswerCardClicked(item: AnswerItem)

    /** Takes a word back out of the solving field. */
    fun onWordClicked(item: AnswerItem)
}
