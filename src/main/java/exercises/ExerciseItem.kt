package exercises

import app.exercise.item.MediaVisibility
import lessonlist.EmptyContentType

/** A row of the practice and search lesson lists. */
sealed class ExerciseItem {
    /** A label between the lessons. */
    data class Text(val text: String, val id: Long, val isSelected: Boolean) : ExerciseItem()

    /** A lesson; [lesson_type] is the backend's name of its LessonType. Placeholders stand in while loading. */
    abstract class Exercise : ExerciseItem() {
        abstract val id: Long
        abstract val lesson_type: String

        abstract fun isLocked(): Boolean

        abstract fun isPlaceholder(): Boolean
    }

    /** A lesson titled [text], with [hint] below unless it has an icon; [exerciseText] names its LessonType. */
    data class Detailed(
        override val id: Long,
        val isLoading: Boolean,
        val text: String,
        val hint: String?,
        val exerciseText: String,
        val iconRes: Int?,
        val tag: String?,
        val locked: Boolean,
        val isHighlighted: Boolean,
        val mediaVisibility: MediaVisibility,
    ) : Exercise() {
        override val lesson_type: String get() = exerciseText

        override fun isLocked() = locked

        override fun isPlaceholder() = isLoading
    }

    /** Below the results while the next page loads. */
    data object End : ExerciseItem()

    data class Empty(val type: EmptyContentType) : ExerciseItem()
}
