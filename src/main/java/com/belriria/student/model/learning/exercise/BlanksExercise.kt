package com.belriria.student.model.learning.exercise

import com.belriria.student.model.core.TargetLanguage

/** Typing or speaking the missing words into the gaps of [sourceText] (gaps written as "___"). */
data class BlanksExercise(
    override val id: Long,
    override val sessionId: String,
    val sourceText: String,
    val targetLanguage: TargetLanguage,
    val audio: Audio?
) : Exercise()
