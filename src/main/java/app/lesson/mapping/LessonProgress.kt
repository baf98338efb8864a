package app.lesson.mapping

/** The learner's result on lesson [id]: the best [stars] so far, 0 to 3. */
data class LessonProgress(val id: Long, val stars: Int, val isCompleted: Boolean)
