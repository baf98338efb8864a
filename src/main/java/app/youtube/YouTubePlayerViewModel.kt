package app.youtube

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import kotlinx.coroutines.flow.StateFlow

/** The state of a screen's YouTube player: the video, and the part of it, that the player shows. */
interface YouTubePlayerViewModel {
    val video: StateFlow<YouTubeVideo?>

    fun setVideo(video: YouTubeVideo?)
}
