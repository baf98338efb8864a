package app.singlechoice

/** A single-choice question shown inside the chat, its answers one row each. */
data class SingleChoiceItem(val question: Question)
