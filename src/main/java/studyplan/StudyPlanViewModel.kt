package studyplan

import android.content.Intent
import base.BaseView
import kotlinx.coroutines.flow.Flow

/** What the study plan screen needs of its view model. */
interface StudyPlanViewModel : BaseView {
    /** Intents that start the intro lesson. */
    val lessonEvent: Flow<Intent>

    /** Intents that open the sales screen. */
    val salesEvent: Flow<Intent>

    /** Emits when the plan should scroll to its end. */
    val scrollEvent: Flow<Unit>

    fun onLessonResult(resultCode: Int)

    fun onThirdPartyLoginSkipped()

    /** Called when the screen comes back from saved state. */
    fun onStateRestored()
}
