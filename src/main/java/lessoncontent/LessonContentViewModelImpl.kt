/*
 * Holds the lesson content and whether the extra blocks are shown in two state flows. The block
 * list, the more flag and the audio flag derive from these, eagerly, in the view model scope.
 * Playback goes to the YouTube and audio player view models, and the video comes straight from the
 * YouTube one.
 */
package lessoncontent

import androidx.lifecycle.viewModelScope
import audio.AudioPlayerViewModel
import base.BaseViewModel
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.learning.lesson.LessonContent
import content.ContentItem
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import user.UserRepository
import youtube.YouTubePlayerViewModel

class LessonContentViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val youTubePlayerViewModel: YouTubePlayerViewModel,
    private val audioPlayerViewModel: AudioPlayerViewModel,
) : BaseViewModel(crashlytics, userRepository), LessonContentViewModel {

    /**
     * Stays null until the first setContent.
     */
    private val content = MutableStateFlow<LessonContent?>(null)
    private val moreShown = MutableStateFlow(false)

    /**
     * For example, with main blocks [a, b] and extra [c], this gives [a, b] until showMoreItems
     * and [a, b, c] after it. With no content it gives an empty list.
     */
    override val items: StateFlow<List<ContentItem>> = combine(content, moreShown) { content, moreShown ->
        content?.mainItems.orEmpty() + if (moreShown) content?.extraItems.orEmpty() else emptyList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Turns false once the extras are shown, and is false whenever they are null or empty.
     */
    override val hasMoreItems: StateFlow<Boolean> = combine(content, moreShown) { content, moreShown ->
        !moreShown && !content?.extraItems.isNullOrEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override val video: StateFlow<YouTubeVideo?> = youTubePlayerViewModel.video

    override val hasAudio: StateFlow<Boolean> = content.map { it?.type == LessonMediaType.AUDIO }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The video, or else the recording, is loaded without playing; the learner starts it. */
    override fun setContent(content: LessonContent) {
        if (this.content.value != null) return
        this.content.value = content
        when (content.type) {
            // Video content without a video, or audio content without audio, throws
            // NullPointerException.
            LessonMediaType.VIDEO -> youTubePlayerViewModel.cueVideo(content.video!!)
            LessonMediaType.AUDIO -> audioPlayerViewModel.playAudio(content.audio!!, playWhenReady = false)
            LessonMediaType.TEXT -> Unit
        }
    }

    /**
     * Never set back to false, so the extras stay shown for the rest of this view model's life.
     */
    override fun showMoreItems() {
        moreShown.value = true
    }

    override fun onPlaybackButtonClicked() = audioPlayerViewModel.onPlaybackButtonClicked()
}
