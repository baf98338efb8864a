/*
 * Turns each navigation event from the assignments view model into work on the fragment. It either
 * swaps the list's item animator or starts an activity, for a lesson or for the shop's sales
 * screen.
 */
package app.classroom.assignments

import androidx.recyclerview.widget.DefaultItemAnimator
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import kotlinx.coroutines.flow.FlowCollector
import app.billing.startShopActivity
import navigation.openLesson

class ActionCollector(private val fragment: AssignmentsFragment) : FlowCollector<NavigationEvent> {

    override suspend fun emit(value: NavigationEvent) {
        // A null animator stops change animations until a later EnableItemAnimations installs a
        // new DefaultItemAnimator. The activity branches use requireActivity(), which throws if
        // the fragment is not attached.
        when (value) {
            is NavigationEvent.EnableItemAnimations -> fragment.binding.recyclerView.itemAnimator = DefaultItemAnimator()
            is NavigationEvent.DisableItemAnimations -> fragment.binding.recyclerView.itemAnimator = null
            is NavigationEvent.NavigateToLesson -> fragment.requireActivity().openLesson(value.lessonArguments)
            is NavigationEvent.NavigateToSales -> fragment.requireActivity().startShopActivity(
                ShopActivityStartDestination.Sales(value.salesMode)
            )
        }
    }
}
