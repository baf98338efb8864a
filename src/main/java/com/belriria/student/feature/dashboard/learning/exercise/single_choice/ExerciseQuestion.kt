/*
 * One question of a choice exercise, with its id, text and answers.
 */
package com.belriria.student.feature.dashboard.learning.exercise.single_choice

import answer.SubmittedAnswer

data class ExerciseQuestion(val id: Long, val text: String, val answers: List<SubmittedAnswer>)
