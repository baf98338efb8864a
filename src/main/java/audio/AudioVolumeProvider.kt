package audio

/**
 * The device's media volume, and whether the lesson already warned about it being low: the warning
 * is shown once while the app runs.
 */
interface AudioVolumeProvider {
    /** The media volume from 0 (muted) to 1 (loudest). */
    val volume: Float

    val hasWarningShown: Boolean

    fun markWarningShown()
}
