/*
 * View model contract for this matching exercise: it streams match items and answers as StateFlows
 * and takes highlight and selection calls.
 */
package app.soldelio

import answer.SubmittedAnswer
import app.exercise.common.ExerciseViewModel
import com.belriria.student.model.learning.exercise.SoldeLioExercise
import kotlinx.coroutines.flow.StateFlow

interface SoldeLioView: ExerciseViewModel {

    fun getMatchItems(): StateFlow<List<SoldeLioItem>>

    fun showHighlightedPair(itemId: Long)

    fun selectAnswer(position: Int)

    fun getAnswers(): StateFlow<List<SubmittedAnswer>>

}
