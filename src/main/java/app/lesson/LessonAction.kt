package app.lesson

import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.Lesson

/** What the lesson's view model asks the lesson screen to do; LessonActionsSubscriber carries each one out. */
sealed class LessonAction {
    /** Opens the item container that runs the items of lesson [lesson] (its id). */
    data class ShowExercise(val lesson: Long) : LessonAction()

    data class ShowLessonIntro(val lesson: Lesson) : LessonAction()

    data object ShowDrariRia : LessonAction()

    data class ShowResultSummary(val args: LessonResultSummary) : LessonAction()

    data object Finish : LessonAction()

    /** Back to the lesson menu, with everything opened since dropped. */
    data object NavigateBackToLesson : LessonAction()

    data class ShowChoice(val type: ChoiceType) : LessonAction()

    /** The item container again, for the lesson's next item. */
    data object NavigateToNextScreen : LessonAction()

    data class ShowExpression(val expression: Expression) : LessonAction()

    data object HideKeyboard : LessonAction()

    data object OpenShop : LessonAction()

    /** The device's sound is low ([isMuted]: off). */
    data class ShowDropdownNotification(val isMuted: Boolean) : LessonAction()

    data object HideDropdownNotification : LessonAction()
}
