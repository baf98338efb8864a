package com.belriria.student.model.learning.exercise

import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.expression.Expression

/** Saying [expression] aloud in [targetLanguage], after hearing it. */
data class PronunciationExercise(
    override val id: Long,
    override val sessionId: String,
    val expression: Expression,
    val instructions: String,
    val targetLanguage: TargetLanguage
) : Exercise()
