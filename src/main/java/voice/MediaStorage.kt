package voice

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

/** Makes the recorder that records the learner's spoken answer into [filePath] for transcription. */
class MediaStorage(
    private val context: Context,
    private val filePath: String
) {
    fun create(): MediaRecorder =
        (if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(filePath)
        }
}
