package fillthegap

import answer.AnswerItem
import app.exercise.common.ExerciseViewModel
import youtube.YouTubePlayerViewModel
import audio.AudioPlayerViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * What the fill-the-gap screen needs of its view model: the answer cards, the text with the answers placed in its
 * gaps, and the video and audio that go with it.
 */
interface FillTheGapViewModel : ExerciseViewModel, AudioPlayerViewModel, YouTubePlayerViewModel {
    val answerItems: StateFlow<List<AnswerItem>>
    val solvingFieldText: StateFlow<CharSequence>

    /** How far the answer sheet is pulled up (0 to 1), and by how many pixels it raises the input above it. */
    val dragProgress: StateFlow<Pair<Float, Int>>

    /** Places a card in the first empty gap, or takes a placed card back out of its gap. */
    fun onAnswerSelected(item: AnswerItem)

    /** The answer sheet is pulled up by [progress] (0 at rest, 1 open) and covers [visibleHeight] pixels of the screen. */
    fun onSheetSlide(progress: Float, visibleHeight: Int)
}
