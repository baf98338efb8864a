package com.belriria.student.feature.dashboard.learning.lesson

/** What a learner's review is about. */
enum class ReviewCategory {
    /** A wrong answer key in a lesson's exercise. */
    EXERCISE_WRONG_ANSWER_FORM_LESSON,
}
