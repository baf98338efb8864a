package storyintro

import androidx.navigation.NavDirections
import base.BaseView
import kotlinx.coroutines.flow.Flow

/** What the story intro screen needs of its view model. */
interface StoryIntroViewModel : BaseView {
    /** Where to go when the user moves on from this page. */
    val nextEvent: Flow<NavDirections>

    /** Emits when the user goes back from this page. */
    val previousEvent: Flow<Unit>
}
