package com.belriria.student.model.learning.exercise

import answer.SubmittedAnswer

/** Odd one out: picking the one of [potentialAnswers] that does not belong. */
data class BriviRiaExercise(
    override val id: Long,
    override val sessionId: String,
    val potentialAnswers: List<SubmittedAnswer>
) : Exercise()
