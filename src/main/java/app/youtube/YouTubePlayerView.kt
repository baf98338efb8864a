package app.youtube

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo

/**
 * Stand-in for the YouTube player, which plays a video from YouTube's service and can't be had here (README): it
 * shows which video, and which part of it in seconds, the player would play.
 */
class YouTubePlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.youtube_player_text))
    }
    private var started = false
    private var video: YouTubeVideo? = null

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The video to play; the player shows it once started. */
    fun cueVideo(video: YouTubeVideo?) {
        this.video = video
        show()
    }

    /** Starts the player. */
    fun initYouTubeFragment() {
        started = true
        show()
    }

    /** Stops the player; it shows nothing until it is started again. */
    fun release() {
        started = false
        show()
    }

    private fun show() {
        val shown = video?.takeIf { started }
        label.text = shown?.let {
            context.getString(R.string.youtube_video, it.youTubeVideoId, listOfNotNull(it.startTime ?: 0, it.endTime).joinToString("–"))
        }
    }
}
