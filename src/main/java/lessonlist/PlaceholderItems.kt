package lessonlist

import app.exercise.item.MediaVisibility
import exercises.ExerciseItem

/** The rows a lesson list shows while its first page loads. */
object PlaceholderItems {
    fun conversations(): List<ExerciseItem> = placeholders("CHAT_BOT")

    fun grammar(): List<ExerciseItem> = placeholders("GRAMMAR")

    private fun placeholders(type: String) = (1L..5L).map {
        ExerciseItem.Detailed(-it, true, "", null, type, null, null, false, false, MediaVisibility.SHOW_NONE)
    }
}
