package com.belriria.student.model.evaluation

import evaluation.Evaluation

/** Evaluation of typed gap answers, per gap. */
data class EvaluationResult(override val isCorrect: Boolean, val gapResults: List<GapResult>) : Evaluation

data class GapResult(val gapIndex: Long, val isCorrect: Boolean)
