package com.belriria.student.feature.dashboard

import androidx.core.os.bundleOf
import androidx.core.view.forEach
import base.BaseViewModel
import base.handleBaseAction
import com.belriria.student.R
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import kotlinx.coroutines.CoroutineScope

/** Shows the open assignments as the badge of the classroom tab, hidden while there are none. */
fun DashboardActivity.dashboardCoroutine(): suspend CoroutineScope.() -> Unit = {
    viewModel.openAssignments.collect { openAssignments ->
        val badge = binding.bottomNav.getOrCreateBadge(R.id.classroomNavigation)
        badge.number = openAssignments
        badge.isVisible = openAssignments > 0
    }
}

/** Carries out what the dashboard's own jobs leave to the screen, such as an error to show with its retry. */
fun DashboardActivity.navigationCoroutine(): suspend CoroutineScope.() -> Unit = {
    (viewModel as BaseViewModel).baseActions.collect { handleBaseAction(it, navController) }
}

/**
 * Opens the destination the dashboard was started or brought back with: a tab through the bottom navigation, anything else directly.
 * The level chooser opened at start follows a change of language, so the learner picks a level in the new one.
 */
fun DashboardActivity.startupCoroutine(): suspend CoroutineScope.() -> Unit = {
    viewModel.destinations.collect { destination ->
        var isTab = false
        binding.bottomNav.menu.forEach { if (it.itemId == destination) isTab = true }
        when {
            isTab -> binding.bottomNav.selectedItemId = destination
            destination == R.id.rendaToFragment ->
                navController.navigate(destination, bundleOf("mode" to RendaToMode.ChangeLevel(setDefaultLevelNeeded = true)))
            else -> navController.navigate(destination)
        }
    }
}
