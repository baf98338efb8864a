package app.lesson.items

import androidx.annotation.StringRes

/**
 * The rows of the lesson's item list in the item container: its title, the study items (flash
 * cards, content) to review and the exercises, each marked when done. [key] tells the rows apart.
 */
sealed class LessonItems {
    abstract val key: Any

    /** The study item at [position] in the lesson, named by [titleRes]. */
    data class ReviewItem(val position: Int, @StringRes val titleRes: Int, val isCompleted: Boolean) : LessonItems() {
        override val key: Any get() = position
    }

    /** The lesson's exercise [exerciseId], its [number]th. */
    data class ExerciseItem(val exerciseId: Long, val number: Int, val isCompleted: Boolean) : LessonItems() {
        override val key: Any get() = exerciseId
    }

    /** A heading; [text] may hold simple HTML. */
    data class LabelItem(val text: String) : LessonItems() {
        override val key: Any get() = text
    }
}
