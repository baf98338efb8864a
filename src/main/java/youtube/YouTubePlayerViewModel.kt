package youtube

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import kotlinx.coroutines.flow.StateFlow

/** The YouTube player of a screen: the video it shows, which the learner starts in the player. */
interface YouTubePlayerViewModel {
    /** The video cued in the player, none until one is set. */
    val video: StateFlow<YouTubeVideo?>

    fun cueVideo(video: YouTubeVideo)
}
