package app.singlechoice

import answer.AnswerItem

/** A question of a single-choice exercise with its answer cards; [type] 1 for reading or listening, else 2. */
data class Question(val id: Long, val text: String, val answers: List<AnswerItem>, val type: Int)
