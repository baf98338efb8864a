package audioplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import audio.AudioPlayerViewModel
import choice.dialog.binding.AudioPlayerViewBinding
import com.belriria.student.R
import kotlinx.coroutines.launch

/** An exercise's audio widget: audio_player_view's play button over the exercise's audio player. */
class AudioPlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding: AudioPlayerViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.audio_player_view, this, true)

    fun init(viewModel: AudioPlayerViewModel) {
        binding.viewModel = viewModel
    }
}

/** Shows the widget only while the player has audio loaded, for as long as the view's lifecycle lasts. */
fun AudioPlayerView.setupAudioPlayer(viewModel: AudioPlayerViewModel) {
    findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
        viewModel.getShowSeekbarForPlayer().collect { isVisible = it }
    }
}
