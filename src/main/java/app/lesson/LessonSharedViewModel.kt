package app.lesson

import com.belriria.student.model.learning.expression.Expression

/** The lesson's view model as the lesson's screens share it through their activity. */
interface LessonSharedViewModel : LessonViewModel {
    /** Stops counting learning time until the lesson goes on. */
    fun pauseTimer()

    /** The intro dialog was closed: it is not shown again for this kind of lesson, and the lesson starts. */
    fun onLessonIntroFinished()

    /** Opens [expression] on its own screen. */
    fun showExpression(expression: Expression)
}
