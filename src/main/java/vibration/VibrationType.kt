/*
 * The kinds of haptic feedback; VibratorWrapperImpl maps each kind to its own pattern.
 */
package vibration

enum class VibrationType { TAP, CORRECT, INCORRECT, LEVEL_UP }
