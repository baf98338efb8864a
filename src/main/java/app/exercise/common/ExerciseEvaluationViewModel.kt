/*
 * Combines the exercise and audio player view model contracts and adds a suspending
 * evaluateAnswer.
 */
package app.exercise.common

import audio.AudioPlayerViewModel
import com.belriria.student.model.learning.exercise.Exercise
import evaluation.Evaluation

interface ExerciseEvaluationViewModel<ExerciseType : Exercise, EvaluationType : Evaluation> :
    ExerciseViewModel, AudioPlayerViewModel {

    suspend fun evaluateAnswer()
}
