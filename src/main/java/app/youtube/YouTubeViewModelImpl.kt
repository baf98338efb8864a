package app.youtube

import base.BaseViewModel
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import user.UserRepository

/** One per screen; the screen's own view model hands it the video to show. */
class YouTubeViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository
) : BaseViewModel(crashlytics, userRepository), YouTubePlayerViewModel {
    private val _video = MutableStateFlow<YouTubeVideo?>(null)

    override val video: StateFlow<YouTubeVideo?> = _video.asStateFlow()

    override fun setVideo(video: YouTubeVideo?) {
        _video.value = video
    }
}
