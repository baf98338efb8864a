/*
 * Cues the player with each new video from the adapter's video flow, which is observed as local
 * field 0, so a new value triggers a full rebind. A video equal to the one cued last is skipped.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import youtube.YouTubePlayerView
import youtube.YouTubePlayerViewModel
import com.belriria.student.BR
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo

/** Binding of youtube_player_view: the player, cued with each new video of its `adapter`. Slots: 1 the player. */
class YoutubePlayerViewBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x2L, 2) {
    @JvmField val youTubePlayer = bindings[1] as YouTubePlayerView
    /**
     * This holds the video last seen, which is null after a null video. It is compared with
     * equals.
     */
    private var cuedVideo: YouTubeVideo? = null

    // Bits: 0x1 adapter, 0x2 full rebind.
    var adapter: YouTubePlayerViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.adapter)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.adapter -> adapter = variable as YouTubePlayerViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val video = observe(0, adapter?.video)
        // A null video cues nothing but clears cuedVideo, so the same video arriving afterwards is
        // cued again.
        if (video != null && video != cuedVideo) youTubePlayer.cueVideo(video)
        cuedVideo = video
    }
}
