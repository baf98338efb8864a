/*
 * A full-screen welcome screen in the shop flow. In onCreate it copies the current mode from the
 * shared ShopViewModel into ProWelcomeViewModel. Auth button clicks go to the shared model, and
 * third-party skip goes to the local one. Three choice-dialog results map to local callbacks.
 * Inflating the view switches the activity to fullscreen with the onboarding navigation bar color.
 * Any navigation event finishes the hosting activity instead of moving within the graph.
 */
package com.belriria.student.feature.billing.pro_welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.choicedialog.setChoiceResultListener
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.choice_dialog.Choice
import choice.dialog.binding.FragmentProWelcomeBinding
import fb.launchOnCreate
import javax.inject.Inject
import r9.observeAuthButton
import r9.observeThirdPartySkip
import t7.ShopViewModel
import permission.PermissionRequester
import w7.ProWelcomeViewModel
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.makeFullscreen

class ProWelcomeFragment : BaseFragment() {
    @Inject
    override lateinit var viewModel: ProWelcomeViewModel

    @Inject
    lateinit var navigator: PermissionRequester
    lateinit var sharedViewModel: ShopViewModel

    @Inject
    set

    private var currentBinding: FragmentProWelcomeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode value is read once here, so later changes in the shared model are not
        // forwarded.
        viewModel.setMode(sharedViewModel.mode().value)
        observeAuthButton(sharedViewModel::onAuthButtonClicked)
        observeThirdPartySkip(viewModel::onThirdPartyLoginSkipped)
        // Choices other than these three reach the else branch and are ignored, so results meant
        // for other screens have no effect.
        setChoiceResultListener { choice ->
            when (choice) {
                Choice.CHANGE_B2C_PROFILE -> viewModel.onChangeB2cProfileConfirmed()
                Choice.CANCEL_B2C_PROFILE_CHANGE -> viewModel.onChangeB2cProfileCancelled()
                Choice.DISMISS_PUSH_NOTIFICATIONS -> viewModel.onPushNotificationsDismissed()
                else -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // These changes are applied to the activity before inflation, and nothing in this fragment
        // reverts them when its view is destroyed.
        requireActivity().apply {
            makeFullscreen()
            applyNavigationBarColor(R.color.onboardingBackgroundColor)
        }
        val binding = DataBindingUtil.inflate<FragmentProWelcomeBinding>(
            inflater, R.layout.fragment_pro_welcome, container, false
        )
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, while the fragment and its view models stay
        // alive.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents(viewModel.baseEvents)
        launchOnCreate {
            viewModel.navigationEvents().collect { requireActivity().finish() }
        }
    }
}
