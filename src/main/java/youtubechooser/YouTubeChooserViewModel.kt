package youtubechooser

import answer.AnswerItem
import app.exercise.common.ExerciseViewModel
import youtube.YouTubePlayerViewModel
import kotlinx.coroutines.flow.StateFlow

/** What the YouTube chooser needs of its view model: the video, and the answers to pick one from. */
interface YouTubeChooserViewModel : ExerciseViewModel, YouTubePlayerViewModel {
    val answers: StateFlow<List<AnswerItem>>

    /** Picks answer [id]; until the verdict, another pick replaces it. */
    fun onButtonClicked(id: Long)
}
