package app.classroom.assignments

import androidx.recyclerview.widget.DefaultItemAnimator
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavigationHelper

/**
 * Turns each NavigationEvent into a change on the fragment's list or a navigation call.
 */
class ActionCollector(private val fragment: AssignmentsFragment) : FlowCollector<NavigationEvent> {

    /**
     * requireActivity throws if an event arrives while the fragment is detached. Enabling
     * animations installs a new DefaultItemAnimator each time.
     */
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NavigationEvent.EnableItemAnimations -> fragment.binding.recyclerView.itemAnimator = DefaultItemAnimator()
            is NavigationEvent.DisableItemAnimations -> fragment.binding.recyclerView.itemAnimator = null
            is NavigationEvent.NavigateToLesson -> NavigationHelper.navigateToLesson(fragment.requireActivity(), value.lessonArguments)
            is NavigationEvent.NavigateToSales -> NavigationHelper.navigate(
                fragment.requireActivity(),
                ShopActivityStartDestination.Sales(value.salesMode)
            )
        }
    }
}
