package storyintro

import androidx.navigation.NavDirections
import base.BaseView
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What the story intro screen needs of its view model. */
interface StoryIntroViewModel : BaseView {
    /** The page shown; null until the screen sets it. */
    val stage: StateFlow<StoryIntroStage?>

    /** Where to go when the user moves on from this page. */
    val nextEvent: Flow<NavDirections>

    /** Emits when the user goes back from this page. */
    val previousEvent: Flow<Unit>

    fun setStage(stage: StoryIntroStage)

    fun onNextClicked()

    fun onBackClicked()
}
