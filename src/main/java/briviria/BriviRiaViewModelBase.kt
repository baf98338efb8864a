package briviria

import answer.AnswerItem
import app.exercise.common.ExerciseViewModel
import kotlinx.coroutines.flow.StateFlow

/** What the odd-one-out screen needs of its view model. */
interface BriviRiaViewModelBase : ExerciseViewModel {
    val answers: StateFlow<List<AnswerItem>>

    fun onAnswerSelected(id: Long)
}
