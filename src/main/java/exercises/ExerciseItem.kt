package exercises

import lessonlist.EmptyContentType

/** A row of the practice and search lesson lists. */
sealed class ExerciseItem {
    /** A lesson; [lesson_type] is the backend's name of its LessonType. Placeholders stand in while loading. */
    data class Exercise(
        val id: Long,
        val lesson_type: String,
        val title: String,
        val subtitle: String?,
        val locked: Boolean,
        val placeholder: Boolean = false,
    ) : ExerciseItem() {
        fun isLocked() = locked

        fun isPlaceholder() = placeholder
    }

    /** Below the results while the next page loads. */
    data object End : ExerciseItem()

    data class Empty(val type: EmptyContentType) : ExerciseItem()
}
