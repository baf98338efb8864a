package app.feature.containers

import android.os.Bundle
import base.BaseView
import kotlinx.coroutines.flow.Flow
import notification.DropDownNotificationProvidedViewModel

/** What the lesson item container screen needs of its view model. */
interface LessonItemViewModel : BaseView, DropDownNotificationProvidedViewModel {
    /** Set while the validation sheet is half expanded; the content behind it is greyed out then. */
    var showGreyOutView: Boolean

    /** The content of the validation sheet changed: the sheet fits itself to it again. */
    val validationSheetContent: Flow<Unit>

    /** Emits once when the dragging tooltip of the validation sheet is to be shown. */
    val showDraggingTooltip: Flow<Unit>

    /** The steps through the lesson that the container hands on to the lesson. */
    val navigationEvents: Flow<NavigationEvent>

    fun initLesson(lessonId: Long)

    /** Answer of the restart dialog: true restarts the lesson. */
    fun restartLesson(restart: Boolean)

    /** Logs the answer given on the leave-review screen. */
    fun logLessonLeftAnswer(answer: String)

    /** Takes the result bundle of the flash cards pager with its current item. */
    fun onFlashCardsPagerItemChanged(result: Bundle)

    fun onLessonContentRequested()

    fun onContinueFromGood()

    fun onLessonContentFinished()
}
