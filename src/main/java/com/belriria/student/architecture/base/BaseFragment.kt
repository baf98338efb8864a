package com.belriria.student.architecture.base

import analytics.AnalyticsTracker
import android.content.Context
import androidx.fragment.app.Fragment
import base.BaseAction
import base.BaseView
import base.handleBaseAction
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import fb.launchOnCreate
import kotlinx.coroutines.flow.Flow
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import navigation.FragmentNavigator

/** Base of the app's fragments: Dagger injects them on attach, and they inject their children. */
abstract class BaseFragment : Fragment(), HasAndroidInjector {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var fragmentNavigator: FragmentNavigator

    abstract val viewModel: BaseView

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Carries out [events] while the view exists. Call it once the view exists. Leaving pops this screen with any sheet
     * over it; the activity closes when it is the first screen.
     */
    fun observeBaseEvents(events: Flow<BaseAction>) {
        // Screens outside a navigation graph, such as the pages of a pager, have none.
        val navController = runCatching { findNavController() }.getOrNull()
        val entry = navController?.currentBackStackEntry
        launchOnCreate {
            events.collect { action ->
                if (action == BaseAction.NavigateBack && navController != null && entry != null) {
                    val screens = navController.currentBackStack.value.filter { it.destination !is NavGraph }
                    if (screens.firstOrNull() == entry) requireActivity().finish()
                    else navController.popBackStack(entry.destination.id, true)
                } else {
                    requireActivity().handleBaseAction(action, navController)
                }
            }
        }
    }
}
