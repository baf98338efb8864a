package base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections

/** Actions every view model may send to its screen through [BaseViewModel.baseActions]. */
sealed interface BaseAction {

    /** The user reports a problem with a lesson (0 when there is none). */
    data class Report(val lessonId: Long) : BaseAction

    /**
     * An error of the job named [job] that its handler left to the screen. Errors of one [group]
     * belong to one message; [params] fill its text; [retry], when the job has one, runs it again.
     */
    class Error(
        val error: Throwable,
        val job: String?,
        val group: String?,
        val params: Map<String, String>,
        val retry: (() -> Unit)?,
    ) : BaseAction

    /** Opens the screen [directions] lead to. */
    class Navigate(val directions: NavDirections) : BaseAction {
        /** Opens [destination] of the screen's graph with [arguments]. */
        constructor(destination: Int, arguments: Bundle = Bundle()) : this(object : NavDirections {
            override val actionId = destination
            override val arguments = arguments
        })
    }

    /** Leaves the screen; the activity closes when no screen is left behind it. */
    data object NavigateBack : BaseAction

    /** Work that needs the screen's activity, such as a store purchase. */
    class WithActivity(val block: (FragmentActivity) -> Unit) : BaseAction

    /** A sheet hands [result] to the screen under it, which listens under [requestKey]. */
    class SetResult(val requestKey: String, val result: Bundle) : BaseAction
}
