package app.singlechoice

import app.exercise.common.ExerciseViewModel
import audio.AudioPlayerViewModel
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.StateFlow

/** What the single-choice screen needs of its view model. */
interface SingleChoiceViewModelContract : ExerciseViewModel, AudioPlayerViewModel {
    val questions: StateFlow<List<Question>>

    /** The exercise's audio, once the exercise is there; null when it has none. */
    suspend fun getAudio2(): Audio?

    fun onAnswerSelectedForQuestion(questionId: Long, answerId: Long)
}
