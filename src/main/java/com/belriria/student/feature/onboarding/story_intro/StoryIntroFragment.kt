/*
 * Shows one stage of the onboarding story intro, chosen by a stage passed as a navigation
 * argument. The stage is handed to the view model on creation, and the binding ties the layout to
 * that view model. Each time the screen starts, the shared onboarding view model is told which
 * stage comes before this one. Navigation events from the view model either move forward to a
 * given direction or pop this screen.
 */
package com.belriria.student.feature.onboarding.story_intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import choice.dialog.binding.FragmentStoryIntroBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import lifecycle.launchAndCollectLatestIn
import onboarding.OnboardingViewModelBase
import onboarding.toOnboardingStage
import storyintro.StoryIntroFragmentArgs
import storyintro.StoryIntroViewModel
import app.ui.viewutils.applyNavigationBarColor

class StoryIntroFragment : BaseFragment() {

    private var currentBinding: FragmentStoryIntroBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    val binding: FragmentStoryIntroBinding get() = currentBinding!!

    val args: StoryIntroFragmentArgs by navArgs()

    @Inject
    override lateinit var viewModel: StoryIntroViewModel

    @Inject
    lateinit var sharedViewModel: OnboardingViewModelBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, which runs before onCreateView, so the view model already knows its
        // stage when the layout binds to it.
        viewModel.setStage(args.stage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().applyNavigationBarColor(R.color.gray)
        currentBinding = FragmentStoryIntroBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets the layout's bindings observe lifecycle-aware data from the view model for as long
        // as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not kept after the view is destroyed.
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen sets the shared previous stage again
        // to the one before this stage.
        sharedViewModel.setPreviousStage(args.stage.toOnboardingStage().previous())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each direction the view model emits goes straight to the nav controller, while a
        // previous event pops this destination.
        launchAndCollectLatestIn {
            viewModel.nextEvent.collectLatest { direction ->
                findNavController().navigate(direction)
            }
        }

        launchAndCollectLatestIn {
            viewModel.previousEvent.collectLatest {
                findNavController().navigateUp()
            }
        }
    }
}
