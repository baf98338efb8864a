package com.belriria.student.model.learning.exercise

import app.lesson.mapping.LessonItem

/** An exercise of a lesson; [sessionId] names the lesson run its answers are evaluated in. */
abstract class Exercise : LessonItem {
    abstract val id: Long
    abstract val sessionId: String
}
