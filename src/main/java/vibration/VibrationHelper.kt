/*
 * The contract for playing one haptic pattern of a given kind.
 */
package vibration

interface VibrationHelper {
    fun vibrate(type: VibrationType)
}
