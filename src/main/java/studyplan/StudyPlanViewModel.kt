package studyplan

import android.content.Intent
import base.BaseAction
import base.BaseView
import channel.ActionChannel
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What the study plan screen needs of its view model. */
interface StudyPlanViewModel : BaseView {
    val actions: ActionChannel<StudyPlanAction>
    val baseActions: ActionChannel<BaseAction>
    val isAnimationFinished: StateFlow<Boolean>
    val studyPlanTitle: StateFlow<StudyPlanTitle>
    val studyPlanHeader: StateFlow<StudyPlanHeader>
    val studyPlanContent: StateFlow<StudyPlanContent>
    val studyPlanFooter: StateFlow<StudyPlanFooter>

    /** Intents that start the intro lesson. */
    val lessonEvent: Flow<Intent>

    /** Intents that open the sales screen. */
    val salesEvent: Flow<Intent>

    /** Emits when the plan should scroll to its end. */
    val scrollEvent: Flow<Unit>

    /** The intro lesson the plan starts with, from the screen's argument. */
    fun setSource(source: LessonType)

    fun onLessonTypeSelected(lessonType: LessonType)

    fun onLessonFinished(progressIncrease: Int?)

    fun onLessonResult(resultCode: Int)

    fun onStartStudyButtonClicked()

    fun onSalesClosed()

    fun onThirdPartyLoginSkipped()

    fun onAnimationFinished()

    fun onBackClicked()

    fun onBackButtonClicked()

    /** Called when the screen comes back from saved state. */
    fun onStateRestored()
}
