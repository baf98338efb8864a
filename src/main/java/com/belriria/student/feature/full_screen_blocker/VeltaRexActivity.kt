/*
 * Shows the blocking screen. It sets its layout and puts UpdateVersionFragment in the container,
 * passing along the activity's own navigation arguments as a bundle, so the fragment reads the
 * same message and button label.
 */
package com.belriria.student.feature.full_screen_blocker

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.navigation.navArgs
import app.veltarex.VeltaRexActivityArgs
import app.veltarex.VeltaRexSubcomponent
import base.BaseActivity
import choice.dialog.binding.ActivityVeltaRexBinding
import com.belriria.student.R
import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment

/** A screen that blocks the app with [VeltaRexActivityArgs.message] and one button, the update-version screen. */
class VeltaRexActivity : BaseActivity() {
    override lateinit var viewModel: VeltaRexSubcomponent

    private val args by navArgs<VeltaRexActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityVeltaRexBinding>(this, R.layout.activity_full_screen_blocker)
            .lifecycleOwner = this
        // After a recreation the fragment manager restores the fragment it already holds;
        // replacing it again would throw that fragment away for a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.full_screen_blocker_container, UpdateVersionFragment::class.java, args.toBundle())
            }
        }
    }
}
