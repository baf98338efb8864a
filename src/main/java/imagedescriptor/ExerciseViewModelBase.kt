package imagedescriptor

import answer.AnswerItem
import app.exercise.common.ExerciseViewModel
import audio.AudioPlayerViewModel
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise
import flashcard.FlashCardModel
import kotlinx.coroutines.flow.StateFlow

/** What a picture exercise's screen needs of its view model: the picture's card, the question and the answers. */
interface ExerciseViewModelBase<E : ImageDescriptorExercise> : ExerciseViewModel, AudioPlayerViewModel {
    fun getTitle(): StateFlow<String>
    fun getFlashCardModel(): StateFlow<FlashCardModel?>
    fun getAnswers(): StateFlow<List<AnswerItem>>
    fun selectAnswer(id: Long)

    /** The exercise's audio, once the exercise is there; null when it has none. */
    suspend fun getCurrentAudio(): Audio?

    /** Loads the picture's expression again. */
    fun onExpressionChanged()
}
