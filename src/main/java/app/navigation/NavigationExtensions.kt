package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import kotlin.reflect.KClass

/**
 * Navigates only when the current destination has the action of [directions]; otherwise (e.g. a
 * second tap after the first one already left the screen) the call is ignored.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/** Navigates with [directions] unless the current destination already is the fragment [destination]. */
fun NavController.navigate(directions: NavDirections, destination: KClass<out Fragment>) {
    if ((currentDestination as? FragmentNavigator.Destination)?.className != destination.java.name) {
        navigate(directions)
    }
}
