package dashboard

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.belriria.student.feature.dashboard.DashboardActivity

/**
 * Shows the bottom navigation on the tabs' [destinations] and hides it on every other destination; dialogs leave it as
 * it is.
 */
class DestinationChangedListener(
    private val destinations: Set<NavDestination?>,
    private val activity: DashboardActivity,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination is FloatingWindow) return
        // A tab may be a nested graph, shown by its start destination.
        val isTab = destinations.any { it?.id == destination.id || (it as? NavGraph)?.startDestinationId == destination.id }
        activity.binding.bottomNav.isVisible = isTab
    }
}
