/*
 * Shows a bottom sheet that lists third-party sign-in buttons and reports the chosen provider back
 * through the fragment result API. The navigation argument's login type goes to the view model in
 * onCreate. onViewCreated then binds the view model's button list to a RecyclerView, sends button
 * clicks back to the view model, and hands every emitted action to ActionCollector. It also makes
 * the sheet cancelable only for the Welcome type. The binding exists between onCreateView and
 * onDestroyView. sendLoginResult is the shared helper that ActionCollector calls for each login.
 */
package com.belriria.student.feature.onboarding.third_party_login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.model.user.AuthenticationProvider
import choice.dialog.binding.FragmentThirdPartyLoginBinding
import adapters.ItemAdapterFactory
import decoration.SpacingItemDecoration
import lifecycle.LifecycleLaunchHelper
import recycler.AdapterConfig
import recycler.RecyclerViewUtils
import recycler.applyItemDecoration
import thirdpartylogin.AuthButton
import thirdpartylogin.ThirdPartyLoginFragmentArgs
import thirdpartylogin.ThirdPartyLoginViewModelContract

class ThirdPartyLoginFragment : BaseBottomSheetDialogFragment() {

    private val args: ThirdPartyLoginFragmentArgs by navArgs()
    /**
     * Must be assigned before onCreate, which reads it.
     */
    override lateinit var viewModel: ThirdPartyLoginViewModelContract

    /**
     * Valid only between onCreateView and onDestroyView; the !! accesses depend on that.
     */
    private var currentBinding: FragmentThirdPartyLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This writes the view model's type state, so the button list and the cancelable flag
        // collected later both follow this type.
        viewModel.setThirdPartyLoginType(args.type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_third_party_login,
            container,
            false
        )

        currentBinding!!.viewModel = viewModel
        currentBinding!!.lifecycleOwner = viewLifecycleOwner

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = currentBinding!!.authButtonList
        // The list is fed from authButtons in the view lifecycle scope, so updates stop along with
        // the view. The click callback passes the tapped item on to onAuthButtonClicked.
        RecyclerViewUtils.setupAdapter<AuthButton>(
            recyclerView,
            viewLifecycleOwner.lifecycleScope,
            viewModel.authButtons,
            AdapterConfig(ItemAdapterFactory(), { authenticationProvider ->
                viewModel.onAuthButtonClicked(authenticationProvider)
            })
        )

        recyclerView.applyItemDecoration(
            SpacingItemDecoration(8, 1)
        )

        LifecycleLaunchHelper.launch(this) {
            // ActionCollector calls navigateUp for every action, so any emitted action closes this
            // sheet.
            viewModel.actions.collect(ActionCollector(this@ThirdPartyLoginFragment))
        }

        LifecycleLaunchHelper.launch(this) {
            // Only Welcome lets a back press or an outside tap cancel the sheet; for any other
            // type it stays open against both.
            viewModel.thirdPartyLoginType.collect { type ->
                isCancelable = type is ThirdPartyLoginType.Welcome
            }
        }
    }

    companion object {

        fun sendLoginResult(
            fragment: ThirdPartyLoginFragment,
            authenticationProvider: AuthenticationProvider,
        ) {
            // The request key and the THIRD_PARTY_LOGIN_TYPE bundle key must match whatever
            // listener reads the provider from the parent fragment manager.
            fragment.parentFragmentManager.setFragmentResult(
                "THIRD_PARTY_LOGIN_REQUEST_KEY",
                bundleOf(
                    "THIRD_PARTY_LOGIN_TYPE" to authenticationProvider,
                )
            )
        }
    }
}
