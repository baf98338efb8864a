package app.dashboard.learn

import com.belriria.student.model.core.LessonType

/** The LessonType the backend names so. */
fun String.parse(): LessonType = LessonType.valueOf(this)
