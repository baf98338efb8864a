/*
 * The two media kinds an exercise can carry, audio or video.
 */
package lessonitem

enum class ExerciseMediaType { AUDIO, VIDEO }
