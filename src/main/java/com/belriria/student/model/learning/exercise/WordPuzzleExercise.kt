package com.belriria.student.model.learning.exercise

import answer.SubmittedAnswer

/** Building the translation of [text] from the word cards in [potentialAnswers]. */
data class WordPuzzleExercise(
    override val id: Long,
    override val sessionId: String,
    val text: String,
    val audio: Audio?,
    val potentialAnswers: List<SubmittedAnswer>
) : Exercise()
