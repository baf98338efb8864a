package com.belriria.student.model.learning.exercise

import answer.SubmittedAnswer
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo

/** Answering [instructions] about [video] by picking one of [potentialAnswers]. */
data class YouTubeChooserExercise(
    override val id: Long,
    override val sessionId: String,
    val instructions: String,
    val video: YouTubeVideo,
    val potentialAnswers: List<SubmittedAnswer>
) : Exercise()
