/*
 * Holds the video cued for a player screen as state; each cueVideo call replaces it.
 */
package youtube

import base.BaseViewModel
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import user.UserRepository

class YouTubeViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), YouTubePlayerViewModel {
    /**
     * Null until the first cueVideo call.
     */
    private val mutableVideo = MutableStateFlow<YouTubeVideo?>(null)

    override val video: StateFlow<YouTubeVideo?> = mutableVideo.asStateFlow()

    override fun cueVideo(video: YouTubeVideo) {
        // StateFlow skips values equal to the current one, so cueing an equal video again emits
        // nothing.
        mutableVideo.value = video
    }
}
