/*
 * Hosts the settings screens in a NavHostFragment driven by the settings navigation graph.
 * onCreate sets the opening transition and bar colors, inflates the data-binding layout, and sets
 * the graph in code. It then renders the view model's current state, launches SettingsCollector
 * and sets up auth. Activity results go to the view model tagged as coming from settings, and
 * finish swaps in its own closing transition.
 */
package com.belriria.student.feature.dashboard.settings.parent

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.belriria.student.R
import coroutines.launch
import choice.dialog.binding.ActivitySettingsBinding
import login.setupAuth
import login.AuthSource
import settingsscreen.SettingsCollector
import settingsscreen.SettingsViewModel
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.applyWindowInsets
import app.ui.viewutils.overrideTransition

class SettingsActivity() : BaseActivity() {

    override lateinit var viewModel: SettingsViewModel

    private var currentBinding: ActivitySettingsBinding? = null

    override fun finish() {
        super.finish()
        // Called after super.finish() so it affects the transition that finish starts.
        overrideTransition(2130772049, R.anim.window_slide_hide, 12)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, ) {
        // The result goes to the view model with AuthSource.SETTINGS before super, so logins
        // started here are handled as coming from settings.
        viewModel.handleActivityResult(AuthSource.SETTINGS, this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(R.anim.window_slide_show, R.anim.window_slide_hide,
            16)
        applyStatusBarColor(R.color.background_accent)
        applyNavigationBarColor(R.color.general_background)
        // Window colors are applied before the content view is set.
        val binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings)
        currentBinding = binding
        binding.lifecycleOwner = this
        binding.root.applyWindowInsets()
        (supportFragmentManager.findFragmentById(R.id.settingsNavHost) as NavHostFragment).navController
            .setGraph(R.navigation.settings_navigation)

        // The current state is drawn once up front, so the screen does not wait for the
        // collector's first emission.
        render(viewModel.state)
        launch(SettingsCollector(this))
        // Auth setup runs last, after the view model and collector are in place.
        setupAuth(this)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
