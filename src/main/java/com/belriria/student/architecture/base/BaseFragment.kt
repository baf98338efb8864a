package com.belriria.student.architecture.base

import analytics.AnalyticsTracker
import android.content.Context
import androidx.fragment.app.Fragment
import base.BaseView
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
}
