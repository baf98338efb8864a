package app.feature.containers

import android.os.Bundle
import base.BaseView

/** What the lesson item container screen needs of its view model. */
interface LessonItemViewModel : BaseView {
    /** Set while the validation sheet is half expanded; the content behind it is greyed out then. */
    var showGreyOutView: Boolean

    fun initLesson(lessonId: Long)

    /** Answer of the restart dialog: true restarts the lesson. */
    fun restartLesson(restart: Boolean)

    /** Logs the answer given on the leave-review screen. */
    fun logLessonLeftAnswer(answer: String)

    /** Takes the result bundle of the flash cards pager with its current item. */
    fun onFlashCardsPagerItemChanged(result: Bundle)

    fun onLessonContentRequested()

    fun onContinueFromGood()
}
