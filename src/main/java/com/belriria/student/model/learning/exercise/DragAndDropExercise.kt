package com.belriria.student.model.learning.exercise

import answer.SubmittedAnswer

/** Dragging [answers] into the order that [instructions] asks for. */
data class DragAndDropExercise(
    override val id: Long,
    override val sessionId: String,
    val instructions: String,
    val answers: List<SubmittedAnswer>
) : Exercise()
