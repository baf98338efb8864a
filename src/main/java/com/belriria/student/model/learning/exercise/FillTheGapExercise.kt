package com.belriria.student.model.learning.exercise

import answer.SubmittedAnswer
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo

/** Filling the gaps of [text] (written as "___") from [potentialAnswers] while watching [video]. */
data class FillTheGapExercise(
    override val id: Long,
    override val sessionId: String,
    val text: String,
    val video: YouTubeVideo?,
    val audio: Audio?,
    val potentialAnswers: List<SubmittedAnswer>
) : Exercise()
