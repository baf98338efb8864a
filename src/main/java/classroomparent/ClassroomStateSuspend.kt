/*
 * Collects the classroom view model's actions for as long as the calling coroutine runs and turns
 * each one into a screen change. The three outcomes are closing the classroom, going to the main
 * screen's home destination, or opening the shop.
 */
package classroomparent

import android.content.Intent
import app.billing.startShopActivity
import classroom.ClassroomAction
import com.belriria.student.R
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import com.belriria.student.feature.dashboard.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Carries out the classroom view model's actions while the classroom is in front. */
class ClassroomStateSuspend(private val activity: ClassroomActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.actions.collect { action ->
            when (action) {
                ClassroomAction.NavigateBack -> activity.finish()
                ClassroomAction.NavigateToLessons -> {
                    // Opens the main activity through its action with the home destination as an
                    // extra. The classroom then finishes, so pressing back does not return to it.
                    activity.startActivity(
                        Intent(MainActivity.MAIN_ACTIVITY_ACTION).putExtra(MainActivity.EXTRA_DESTINATION_ID, R.id.belririaHomeFragment)
                    )
                    activity.finish()
                }
                // The shop opens on top of the classroom, which stays open beneath it.
                ClassroomAction.NavigateToSales -> activity.startShopActivity()
            }
        }
    }
}
