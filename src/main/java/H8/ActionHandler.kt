/*
 * Turns each PracticeLessonsEvent into an effect on the wrapped fragment: opening a lesson, the
 * RendaTo destination, the shop or the lesson search, or switching the list's item animator. An
 * instance is passed to collect as the FlowCollector, so emit runs once per event, in order, on
 * the collecting coroutine.
 */
package H8

import android.content.Intent
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import practice.searchlessons.SearchLessonsArgs
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController
import practice.RendaToFragmentAction
import app.navigation.navigateSafely
import navigation.openLesson
import app.billing.startShopActivity
import app.ui.viewutils.overrideTransition

/**
 * Holds the fragment itself, so it should only collect while that fragment is attached, since
 * requireActivity throws otherwise.
 */
class ActionHandler(private val fragment: PracticeLessonsFragment) : FlowCollector<PracticeLessonsEvent> {
    override suspend fun emit(value: PracticeLessonsEvent) {
        when(value) {
            is PracticeLessonsEvent.NavigateToLesson -> fragment.requireActivity()
                .openLesson(
                    value.lessonArguments)
            is PracticeLessonsEvent.EnableItemAnimations -> fragment.binding.recyclerView.itemAnimator =
                LessonItemAnimator()
            is PracticeLessonsEvent.DisableItemAnimations -> fragment.binding.recyclerView.itemAnimator =
                null
            is PracticeLessonsEvent.NavigateToRendaTo -> fragment.findNavController()
                .navigateSafely(RendaToFragmentAction(RendaToMode.SelectLevel(value.actualLevelNameDetails)))
            is PracticeLessonsEvent.NavigateToSales -> fragment.requireActivity()
                .startShopActivity(
                    ShopActivityStartDestination.Sales(value.salesMode)
                )
            is PracticeLessonsEvent.NavigateToLessonSearch -> {
                val activity = fragment.requireActivity()
                // The search screen is its own activity, so its arguments travel as intent extras
                // built from SearchLessonsArgs, carrying the practice type this list was showing.
                val intent = Intent(activity, SearchLessonsActivity::class.java)
                intent.putExtras(SearchLessonsArgs(value.screenType).toBundle())
                activity.startActivity(intent)
                activity.overrideTransition(2130772052, 2130772053)
            }
        }
    }
}
