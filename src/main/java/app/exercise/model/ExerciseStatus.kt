/*
 * The two states an exercise can be in: open or locked.
 */
package app.exercise.model

enum class ExerciseStatus { OPEN, LOCKED }
