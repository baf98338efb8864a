/*
 * Shows the DKT sign-in page. Its button sends DKT as the provider to the shared view model, and
 * back closes the whole activity. Its own view model only supplies base events, through which a
 * learner who is already a DKT member is moved on to the offboarding page.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.institutionaluser.InstitutionalUserSharedViewModel
import choice.dialog.binding.FragmentInstitutionalLoginBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.user.AuthenticationProvider

/** The sign-in with the learner's DKT account, which runs with the activity. */
class InstitutionalLoginFragment : BaseFragment() {
    override lateinit var viewModel: InstitutionalLoginViewModel
    /**
     * Must be set before onCreateView, since the DKT button calls it.
     */
    lateinit var sharedViewModel: InstitutionalUserSharedViewModel

    private var currentBinding: FragmentInstitutionalLoginBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentInstitutionalLoginBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentInstitutionalLoginBinding>(inflater, R.layout.fragment_institutional_login, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.dktLogin.setOnClickListener { sharedViewModel.onAuthButtonClicked(AuthenticationProvider.DKT) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation to offboarding that the view model sends when it starts reaches the
        // screen through these events.
        observeBaseEvents(viewModel.baseActions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
