/*
 * Shows the blocker's message and button label, both read from its arguments, and reports a button
 * click to the view model. The view model answers with actions, and for OpenStore the fragment
 * opens the store page of this app's package.
 */
package com.belriria.student.feature.full_screen_blocker.update_version

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.veltarex.VeltaRexActivityArgs
import choice.dialog.binding.FragmentUpdateVersionBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import lifecycleutils.launchWhenViewStarted
import updateversion.UpdateVersionAction
import updateversion.UpdateVersionViewModel

/** Asks for the app's new version: the blocker's message, and its button to the store. */
class UpdateVersionFragment : BaseFragment() {
    override lateinit var viewModel: UpdateVersionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These are the arguments VeltaRexActivity passes on; requireArguments throws if none were
        // set.
        val args = VeltaRexActivityArgs.fromBundle(requireArguments())
        val binding = DataBindingUtil.inflate<FragmentUpdateVersionBinding>(
            inflater, R.layout.fragment_update_version, container, false
        )
        binding.message.text = args.message
        binding.primaryButton.text = args.primaryButtonLabel
        binding.primaryButton.setOnClickListener { viewModel.onPrimaryButtonClicked() }
        launchWhenViewStarted { viewModel.actions.collect(::onAction) }
        return binding.root
    }

    private fun onAction(action: UpdateVersionAction) {
        when (action) {
            // The market scheme with the app's own packageName points at this app's listing in the
            // store.
            UpdateVersionAction.OpenStore -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName))
            )
        }
    }
}
