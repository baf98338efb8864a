package com.belriria.student.feature.dashboard.learning.exercise.blanks

sealed interface BlanksAction {
    /** Every gap holds an answer: the exercise can be checked. */
    data object Ready : BlanksAction
}
