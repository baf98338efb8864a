package choice.dialog.binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import lessoncontent.LessonContentViewModel
import youtube.YouTubePlayerView

/**
 * Binding of fragment_lesson_content. Slots: 1 the column of content blocks, 2 the button that shows the
 * extra blocks, 3 the play button of the recording, 4 the continue button, 5 the player of the video.
 */
class FragmentLessonContentBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 3, 0x2L, 6) {
    @JvmField val items = bindings[1] as LinearLayout
    @JvmField val moreButton = bindings[2] as View
    @JvmField val playButton = bindings[3] as View
    @JvmField val continueButton = bindings[4] as View
    @JvmField val youTubePlayer = bindings[5] as YouTubePlayerView

    private var cuedVideo: YouTubeVideo? = null

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: LessonContentViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = variable as LessonContentViewModel?
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        moreButton.visibility = if (observe(0, viewModel?.hasMoreItems) == true) View.VISIBLE else View.GONE
        playButton.visibility = if (observe(1, viewModel?.hasAudio) == true) View.VISIBLE else View.GONE
        val video = observe(2, viewModel?.video)
        youTubePlayer.visibility = if (video != null) View.VISIBLE else View.GONE
        if (video != null && video != cuedVideo) youTubePlayer.cueVideo(video)
        cuedVideo = video
    }
}
