package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigateSafelyTest {

    @Navigator.Name("plain")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun navigationFromADestinationWithoutTheActionIsIgnored() {
        val navController = NavController(RuntimeEnvironment.getApplication())
        val plain = PlainNavigator()
        navController.navigatorProvider.addNavigator(plain)
        navController.graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(plain.createDestination().apply { id = 1; putAction(10, NavAction(2)) })
            addDestination(plain.createDestination().apply { id = 2 })
            setStartDestination(1)
        }
        val toSecond = ActionOnlyNavDirections(10)

        navController.navigateSafely(toSecond)
        assertEquals(2, navController.currentDestination?.id)
        // The second screen has no such action; a plain navigate would throw here.
        navController.navigateSafely(toSecond)
        assertEquals(2, navController.currentDestination?.id)
        assertEquals(1, navController.previousBackStackEntry?.destination?.id)
    }
}
