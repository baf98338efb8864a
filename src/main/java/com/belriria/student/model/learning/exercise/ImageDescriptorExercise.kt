package com.belriria.student.model.learning.exercise

import answer.SubmittedAnswer
import com.belriria.student.model.learning.expression.Expression
import exercise.ExerciseType

/** An exercise about the picture of [expression]: choosing from [potentialAnswers]. */
sealed class ImageDescriptorExercise : Exercise() {
    abstract val type: ExerciseType
    abstract val expression: Expression
    abstract val potentialAnswers: List<SubmittedAnswer>?
    abstract val instructions: String
    abstract val audio: Audio?
}

/** Naming what the picture shows; the translate variant asks for the translation. */
data class WhatIsOnThePictureExercise(
    override val id: Long,
    override val sessionId: String,
    override val type: ExerciseType,
    override val expression: Expression,
    override val potentialAnswers: List<SubmittedAnswer>?,
    override val instructions: String,
    override val audio: Audio?
) : ImageDescriptorExercise()

/** Telling whether the sentence in [instructions] matches the picture. */
data class TrueOrFalsePictureExercise(
    override val id: Long,
    override val sessionId: String,
    override val type: ExerciseType,
    override val expression: Expression,
    override val potentialAnswers: List<SubmittedAnswer>?,
    override val instructions: String,
    override val audio: Audio?
) : ImageDescriptorExercise()
