package youtube

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo

/** YouTube's embedded player in a web view: a video cued from its start to its end, played by the learner. */
@SuppressLint("SetJavaScriptEnabled")
class YouTubePlayerView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
    }

    fun cueVideo(video: YouTubeVideo) {
        val times = listOfNotNull(video.startTime?.let { "start=$it" }, video.endTime?.let { "end=$it" })
        val query = if (times.isEmpty()) "" else times.joinToString("&", "?")
        loadUrl(context.getString(R.string.youtube_embed_url, video.youTubeVideoId) + query)
    }

    /** Sets the player up in its screen: the pages of the embed (the video's, YouTube's links) open in the player. */
    fun initYouTubeFragment() {
        webViewClient = WebViewClient()
    }

    fun release() = destroy()
}
