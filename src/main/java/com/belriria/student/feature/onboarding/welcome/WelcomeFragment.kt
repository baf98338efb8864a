/*
 * Shows the onboarding welcome screen, backed by its own view model and an injected shared view
 * model that handles choice results, the auth button, login start and navigation. Fragment-result
 * listeners are registered in onCreate, so they follow the fragment's lifecycle. The binding,
 * deeplink handling and flow collection exist only between onCreateView and onDestroyView. A
 * class-join deeplink goes to the view model, and the demo classroom callback swaps the onboarding
 * container to the classroom screen.
 */
package com.belriria.student.feature.onboarding.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import authdialog.setOnAuthButtonClickedListener
import authdialog.setOnThirdPartyLoginSkippedListener
import classroom.JoinDemoClassroomFragment
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import choice.dialog.binding.FragmentWelcomeBinding
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import deeplink.DeeplinkActionObserver
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import lifecycle.LifecycleLaunchHelper
import onboarding.SharedViewModel
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.applyWindowInsets
import app.ui.viewutils.isNightMode
import app.ui.viewutils.setLightNavigationBars
import app.ui.viewutils.setLightStatusBars
import welcome.WelcomeViewModel

class WelcomeFragment : BaseFragment() {

    @Inject
    lateinit var sharedViewModel: SharedViewModel

    @Inject
    lateinit var deeplinkActionObserver: DeeplinkActionObserver

    override lateinit var viewModel: WelcomeViewModel

    private var currentBinding: FragmentWelcomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside the view's lifetime.
     */
    val binding get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("CHOICE_REQUEST_KEY") { _, bundle ->
            sharedViewModel.onChoiceResult(bundle)
        }
        setOnAuthButtonClickedListener(sharedViewModel::onAuthButtonClicked)
        // The welcome screen stays when its sign-in sheet is dismissed; taking the dismissal here keeps it
        // from waiting in the fragment manager for the next screen that listens, the study plan.
        setOnThirdPartyLoginSkippedListener {}
        // This bound reference captures the sharedViewModel instance at this point, so the terms
        // result later starts login on that same instance.
        val startLogin: () -> Unit = sharedViewModel::startLogin
        setFragmentResultListener("TERMS_AND_CONDITIONS_REQUEST_KEY") { _, _ ->
            startLogin()
        }
        // The replacement runs on the parent's fragment manager with no back stack entry, so Back
        // does not undo it.
        JoinDemoClassroomFragment.attach(this) { classInfo ->
            parentFragmentManager.commit {
                replace(R.id.onboarding_container,
                        JoinDemoClassroomFragment.newInstance(classInfo),
                        JoinDemoClassroomFragment.TAG)
                setReorderingAllowed(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate<FragmentWelcomeBinding>(inflater, R.layout.fragment_welcome, container, false)
        binding.apply {
            vm = viewModel
            choiceVm = sharedViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        binding.root.applyWindowInsets()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the inflated views are not held after the view is destroyed; binding throws
        // from here until the next onCreateView.
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start so the bar colors return after another screen changes them;
        // light bars are used only outside night mode.
        requireActivity().applyNavigationBarColor(R.color.background_white)
        requireActivity().setLightNavigationBars(!requireActivity().isNightMode())
        requireActivity().setLightStatusBars(!requireActivity().isNightMode())
        requireActivity().applyStatusBarColor(R.color.primary_base)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deeplinkActionObserver.setUp(viewLifecycleOwner) { action ->
            when (action) {
                is DeeplinkAction.ClassJoin -> viewModel.onJoinDemoClassroomClick()
                else -> {
                    // The other links are left to the launcher and the screens after it.
                    false
                }
            }
        }
        // Calling collect with no action discards each value and only keeps the flow's producer
        // running while the launch is active.
        LifecycleLaunchHelper.launchOnViewLifecycle(this) { viewModel.uiState.collect() }
        LifecycleLaunchHelper.launchOnViewLifecycle(this) { viewModel.events.collect() }
        LifecycleLaunchHelper.launchOnViewLifecycle(this) { sharedViewModel.navigation.collect() }
    }

}
