package lessoncontent

import base.BaseView
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.learning.lesson.LessonContent
import content.ContentItem
import kotlinx.coroutines.flow.StateFlow

/** The lesson content screen: the content's blocks, more of them on request, and its recording. */
interface LessonContentViewModel : BaseView {
    /** The blocks shown: the main ones, then the extra ones once asked for. */
    val items: StateFlow<List<ContentItem>>

    /** Whether extra blocks wait to be shown. */
    val hasMoreItems: StateFlow<Boolean>

    /** The content's video, which takes the place of its recording. */
    val video: StateFlow<YouTubeVideo?>

    /** Whether the content comes with a recording to play. */
    val hasAudio: StateFlow<Boolean>

    /** Takes the content to show; later calls keep the first one. */
    fun setContent(content: LessonContent)

    fun showMoreItems()

    /** Plays or pauses the content's recording. */
    fun onPlaybackButtonClicked()
}
