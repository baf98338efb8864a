package com.belriria.student.architecture.base

import analytics.AnalyticsTracker
import android.content.Context
import androidx.fragment.app.Fragment
import base.BaseAction
import base.BaseView
import base.handleBaseAction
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

    /** Carries out [events] while the view exists. Call it once the view exists. */
    fun observeBaseEvents(events: Flow<BaseAction>) {
        launchOnCreate { events.collect { requireActivity().handleBaseAction(it, findNavController()) } }
    }
}
