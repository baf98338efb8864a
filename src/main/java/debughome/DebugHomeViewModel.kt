package debughome

import base.BaseAction
import base.BaseView
import channel.ActionChannel
import com.belriria.student.model.core.LanguageRes
import flavor.Flavor
import kotlinx.coroutines.flow.StateFlow

/** The debug screen's first page: the build and the user, the app's language, and the other debug pages. */
interface DebugHomeViewModel : BaseView {
    val baseActions: ActionChannel<BaseAction>

    val flavor: Flavor

    /** The signed-in user's id; null while nobody is signed in. */
    val userId: StateFlow<Long?>

    /** Messages to show, as string resources. */
    val messages: ActionChannel<Int>

    fun onCopyUserIdClicked()

    /** Shows the app in [language] from now on. */
    fun onLanguageSelected(language: LanguageRes)

    fun onExerciseTypesClicked()
}
