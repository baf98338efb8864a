/*
 * Hosts the debug pages. It sets the activity_debug layout and loads the debug navigation graph
 * into its nav host, which then shows that graph's start page.
 */
package com.belriria.student.feature.debug

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.userlog.UserLogger
import base.BaseActivity
import choice.dialog.binding.ActivityDebugBinding
import com.belriria.student.R
import locale.OnboardingNavigator
import toast.MessageDispatcher

/** The debug screen, for the app's developers: its pages are in the debug graph. */
class DebugActivity : BaseActivity() {
    override lateinit var viewModel: UserLogger
    lateinit var toastManager: MessageDispatcher
    lateinit var navigator: OnboardingNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set on every onCreate, including after a recreation. The nav host must be
        // in the layout inflated here; otherwise the lookup returns null and the cast throws.
        DataBindingUtil.setContentView<ActivityDebugBinding>(this, R.layout.activity_debug).lifecycleOwner = this
        (supportFragmentManager.findFragmentById(R.id.debugNavHost) as NavHostFragment).navController
            .setGraph(R.navigation.debug_navigation)
    }
}
