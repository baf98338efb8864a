package app.exercise.common

import base.BaseView
import com.belriria.student.model.learning.exercise.Exercise
import evaluation.Evaluation
import kotlinx.coroutines.flow.StateFlow
import resource.Resource

/** What the exercise screens and their container need of an exercise's view model. */
interface ExerciseViewModel : BaseView {
    /** The exercise, once the screen has handed it over. */
    val exercise: StateFlow<Exercise?>

    /** Null until checked, then loading until the backend's verdict arrives. */
    val evaluation: StateFlow<Resource<Evaluation>?>

    /** The exercise's id once the learner has answered enough to check it, else null. */
    val exerciseIdIfFilled: StateFlow<Long?>

    val showCheckButton: StateFlow<Boolean>

    /** Hands over the exercise of lesson [lessonId]; one of another type is ignored. */
    fun setArguments(lessonId: Long, exercise: Exercise?)

    fun onExerciseIdChanged(exerciseId: Long?)

    /** Sends the learner's answers to the backend for evaluation. */
    fun onEvaluationRequested()
}
