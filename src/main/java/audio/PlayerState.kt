/*
 * The four states an AudioPlayer's state flow reports.
 */
package audio

enum class PlayerState { IDLE, LOADING, PLAYING, PAUSED }
