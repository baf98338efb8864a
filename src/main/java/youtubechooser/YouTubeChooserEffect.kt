package youtubechooser

import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * The YouTube chooser's work while its view lives: it shows the question of the exercise. [completion] is the
 * coroutine's own, null where the screen starts it.
 */
class YouTubeChooserEffect(
    private val fragment: YouTubeChooserFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.exercise.filterNotNull().collect {
            fragment.binding.instructions.text = (it as YouTubeChooserExercise).instructions
        }
    }
}
