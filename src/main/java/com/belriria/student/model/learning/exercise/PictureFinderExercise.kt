package com.belriria.student.model.learning.exercise

/** Finding, among [pictures], the one that shows [word]. */
data class PictureFinderExercise(
    override val id: Long,
    override val sessionId: String,
    val word: String,
    val pictures: List<Picture>
) : Exercise()

data class Picture(val id: Long, val image: Image)
