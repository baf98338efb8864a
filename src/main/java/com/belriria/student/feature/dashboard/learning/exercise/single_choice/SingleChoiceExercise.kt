package com.belriria.student.feature.dashboard.learning.exercise.single_choice

import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.Exercise

/** One or more [questions], each answered by picking one of its answers. */
open class SingleChoiceExercise(
    override val id: Long,
    override val sessionId: String,
    val questions: List<ExerciseQuestion>,
    val audio: Audio?
) : Exercise()

/** Multiple choice questions about the reading [text]. */
class MultipleChoiceReadingExercise(
    id: Long,
    sessionId: String,
    questions: List<ExerciseQuestion>,
    audio: Audio?,
    val text: String
) : SingleChoiceExercise(id, sessionId, questions, audio)

/** Multiple choice questions about what the [audio] says. */
class MultipleChoiceListeningExercise(
    id: Long,
    sessionId: String,
    questions: List<ExerciseQuestion>,
    audio: Audio?
) : SingleChoiceExercise(id, sessionId, questions, audio)
