package com.belriria.student.model.learning.exercise

import answer.SubmittedAnswer

/** Match the pairs: each of [fixedItems] gets one of [pairedItems]. */
data class SoldeLioExercise(
    override val id: Long,
    override val sessionId: String,
    val fixedItems: List<SubmittedAnswer>,
    val pairedItems: List<SubmittedAnswer>
) : Exercise()
