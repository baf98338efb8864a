package app.lesson.mapping

/** One step of an exercise lesson: flash cards, the lesson content or an exercise. */
interface LessonItem
