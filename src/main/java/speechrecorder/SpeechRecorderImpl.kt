package speechrecorder

import analytics.Analytics
import android.media.MediaRecorder
import java.io.File

/** Records one spoken answer into [recordedFile]. */
class SpeechRecorderImpl(
    private val recordedFile: File,
    private val mediaRecorder: MediaRecorder,
    private val analytics: Analytics
) {
    /** Starts recording; a recording left from before is dropped. */
    fun start() {
        recordedFile.delete()
        mediaRecorder.prepare()
        mediaRecorder.start()
    }

    /** Stops recording and returns the recording. */
    fun stop(): File {
        try {
            mediaRecorder.stop()
        } finally {
            mediaRecorder.release()
        }
        return recordedFile
    }

    /** Lets the microphone go without keeping a recording. */
    fun release() {
        mediaRecorder.release()
        recordedFile.delete()
    }
}
