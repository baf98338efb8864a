/*
 * Hosts the student dashboard: it inflates the data-bound layout, hooks the bottom navigation bar
 * to the fragment NavController, starts three collectors tied to the started state, and hands the
 * requested destination to DashboardViewModel. The view model is told the destination on creation
 * and again on each new intent. It is asked to refresh on every start unless the current screen is
 * the starter session.
 */
package com.belriria.student.feature.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.navigation.ui.setupWithNavController
import base.BaseActivity
import com.belriria.student.R
import lifecycleutils.launchWhenStarted
import dashboard.DashboardActivityArgs
import dashboard.DashboardViewModel
import dashboard.DestinationChangedListener
import choice.dialog.binding.ActivityDashboardBinding
import javax.inject.Inject
import app.animation.FragmentTracker
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.overrideTransition
import app.ui.viewutils.applyWindowInsets

class DashboardActivity : BaseActivity() {

    @Inject
    override lateinit var viewModel: DashboardViewModel

    @Inject
    lateinit var navigationManager: FragmentTracker

    private val args: DashboardActivityArgs by navArgs()

    /**
     * Stays null until onCreate sets the content view, so reading binding before then throws
     * through the non-null assertion in the getter.
     */
    private var currentBinding: ActivityDashboardBinding? = null

    lateinit var navController: NavController
    val binding: ActivityDashboardBinding
        get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransition(
            enterAnim = R.anim.fade_in,
            exitAnim = R.anim.fade_out
        )

        applyStatusBarColor(
            colorRes = R.color.white
        )
        applyNavigationBarColor(
            colorRes = R.color.primary_background
        )

        // setContentView both inflates the layout and makes it the activity content; the lifecycle
        // owner lets LiveData used in the layout bindings update the views.
        currentBinding = DataBindingUtil
            .setContentView<ActivityDashboardBinding>(this, R.layout.activity_dashboard)
            .apply {
                lifecycleOwner = this@DashboardActivity
                viewModel = this@DashboardActivity.viewModel
            }

        binding.root.applyWindowInsets()

        // The cast throws if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        navController = navHostFragment.navController

        binding.bottomNav.setupWithNavController(navController)
        // Must run after navController and binding are assigned, because it reads both through the
        // activity.
        setupBottomNavDestinations(this)

        launchWhenStarted(dashboardCoroutine())
        launchWhenStarted(navigationCoroutine())
        launchWhenStarted(startupCoroutine())

        viewModel.initialize(args.destination)
    }

    /** A singleTask activity: an intent for it while it is in the task comes here, and opens the destination it names. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Falls back to 0 when the intent carries no destination extra.
        viewModel.initialize(intent.getIntExtra(MainActivity.EXTRA_DESTINATION_ID, 0))
    }

    override fun onStart() {
        super.onStart()
        // navController is assigned in onCreate, which always runs before onStart. A null current
        // destination has a null id, so refresh still runs in that case.
        val destination = navController.currentDestination
        if (destination?.id != R.id.starterSessionFragment) {
            viewModel.refresh()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Collects the destinations of the bottom navigation menu and listens for destination changes
        fun setupBottomNavDestinations(activity: DashboardActivity) {
            val menu = activity.binding.bottomNav.menu
            // findNode may return null for a menu item with no matching graph node; toSet drops
            // duplicate nodes.
            val destinations = menu.children
                .map { item -> activity.navController.graph.findNode(item.itemId) }
                .toSet()
            activity.navController.addOnDestinationChangedListener(DestinationChangedListener(destinations, activity))
        }
    }
}
