package com.belriria.student.feature.gap.model

import answer.SubmittedAnswer

/** The text typed into each gap of an exercise, keyed by gap index, sent for evaluation. */
data class ExerciseEvaluation(
    val exerciseSessionId: Long,
    val exerciseId: Long,
    val sessionId: String,
    val answers: Map<Long, SubmittedAnswer>
)
