/*
 * Shows the offboarding page to a DKT member. Its own view model handles the close button and the
 * base events. The Google and Facebook buttons instead report the chosen provider to the
 * institutional shared view model, whose sign-in actions the hosting activity collects and runs.
 * The binding is held only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.institutional_user.dkt_offboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.institutionaluser.InstitutionalUserSharedViewModel
import choice.dialog.binding.FragmentDktOffboardingBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.user.AuthenticationProvider
import dktoffboarding.DktOffboardingViewModel

/** Tells a DKT member the DKT access ended; a Google or Facebook sign-in keeps the progress. */
class DktOffboardingFragment : BaseFragment() {
    override lateinit var viewModel: DktOffboardingViewModel
    /**
     * Must be set before onCreateView, since the sign-in buttons call it.
     */
    lateinit var sharedViewModel: InstitutionalUserSharedViewModel

    private var currentBinding: FragmentDktOffboardingBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentDktOffboardingBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentDktOffboardingBinding>(inflater, R.layout.fragment_dkt_offboarding, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { viewModel.onCloseClicked() }
        binding.googleLogin.setOnClickListener { sharedViewModel.onAuthButtonClicked(AuthenticationProvider.GOOGLE) }
        binding.facebookLogin.setOnClickListener { sharedViewModel.onAuthButtonClicked(AuthenticationProvider.FACEBOOK) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's base events, such as navigation after the close button, are handled
        // from here on.
        observeBaseEvents(viewModel.baseActions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
