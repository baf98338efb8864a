package com.belriria.student.feature.onboarding.onboarding_item_container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import choice.dialog.binding.FragmentOnboardingItemsContainerBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemStep
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import onboarding.OnboardingStage
import onboarding.OnboardingViewModelBase

/**
 * The language picker: its steps, from the target language to the level, one after another in
 * this screen (back goes to the step before); when the last is done the story intro follows.
 */
class OnboardingItemContainerFragment : BaseFragment() {

    override lateinit var viewModel: OnboardingViewModelBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentOnboardingItemsContainerBinding>(
            inflater, R.layout.fragment_onboarding_items_container, container, false
        ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setPreviousStage(null)
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.onboardingItemSteps, OnboardingItemFragment.newInstance(OnboardingItemStep.TargetLanguageStep))
            }
        }
    }

    /** Shows [step] after the one shown now. */
    fun showStep(step: OnboardingItemStep) {
        childFragmentManager.commit {
            replace(R.id.onboardingItemSteps, OnboardingItemFragment.newInstance(step))
            addToBackStack(null)
        }
    }

    /** The languages and the level are chosen: the story intro goes on. */
    fun onStepsDone() {
        viewModel.setPreviousStage(OnboardingStage.LANGUAGES)
        findNavController().navigate(R.id.storyIntroFragment, bundleOf("stage" to StoryIntroStage.FIRST))
    }
}
