/*
 * Shows one step of the language picker, chosen by the step argument, as a list bound to the step
 * view model's items. Taps on rows go to the view model, and its actions come back to this
 * fragment. Those actions either show a new step in the parent container, set the app's language,
 * open the info dialog or end the picker. The parent must be an OnboardingItemContainerFragment,
 * and layoutOf and bindRow must agree on which binding each row type gets.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.animation.ActivityTracker
import adapters.ItemAdapterFactory
import choice.dialog.binding.FragmentOnboardingItemBinding
import choice.dialog.binding.ItemOnboardingCtaBinding
import choice.dialog.binding.ItemSelectableBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import com.belriria.student.model.core.Course
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import lifecycle.LifecycleLaunchHelper
import locale.OnboardingNavigator
import levels.ItemState
import onboarding.OnboardingViewModelBase
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils

/**
 * A step of the language picker: its question, the languages, courses or levels to pick from,
 * and the button that goes on with the pick.
 */
class OnboardingItemFragment : BaseFragment() {

    override lateinit var viewModel: OnboardingItemViewModel
    lateinit var containerViewModel: OnboardingViewModelBase
    lateinit var activityTracker: ActivityTracker
    lateinit var onboardingNavigator: OnboardingNavigator

    /**
     * Throws if this fragment is hosted anywhere but inside the container, because every next step
     * is shown through the container.
     */
    private val container: OnboardingItemContainerFragment
        get() = requireParentFragment() as OnboardingItemContainerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The step is set in onCreate so the view model knows its step before the list is bound;
        // fromBundle throws if the argument is missing.
        viewModel.setStep(OnboardingItemFragmentArgs.fromBundle(requireArguments()).step)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOnboardingItemBinding>(inflater, R.layout.fragment_onboarding_item, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Each row's layout comes from layoutOf and its content from bindRow, and a tap on any row
        // is passed to onItemClicked as the ListItem it shows.
        RecyclerViewUtils.setupAdapter(
            binding.itemList,
            viewLifecycleOwner.lifecycleScope,
            viewModel.items,
            AdapterConfig(ItemAdapterFactory(), { parent, layoutId ->
                BindingViewHolder(parent, layoutId, onBind = ::bindRow, clickListener = { item, _ ->
                    viewModel.onItemClicked(item as ListItem)
                })
            }, ::layoutOf)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Actions are collected only while the view exists, so container and navigation calls
        // never run without a view.
        LifecycleLaunchHelper.launchOnViewLifecycle(this) {
            viewModel.actions.collect { action ->
                when (action) {
                    is OnboardingItemAction.SetSourceLanguage -> onboardingNavigator.setLanguage(action.sourceLanguage.code)
                    is OnboardingItemAction.NavigateToCourses -> container.showStep(OnboardingItemStep.CourseTypeStep(action.targetLanguage))
                    is OnboardingItemAction.NavigateToCourseChooser -> container.showStep(OnboardingItemStep.CourseChooserStep(action.targetLanguage))
                    is OnboardingItemAction.NavigateToSourceLanguage -> container.showStep(OnboardingItemStep.SourceLanguageStep(action.targetLanguage))
                    is OnboardingItemAction.NavigateToLanguageLevel -> container.showStep(OnboardingItemStep.LanguageLevelStep(action.targetLanguage))
                    // The info dialog opens through the container's navigation controller, with
                    // the info title, its two buttons and its description.
                    OnboardingItemAction.ShowInfo -> container.findNavController().navigate(
                        R.id.choiceFragment,
                        bundleOf("args" to ChoiceType(R.string.onboarding_info_title, R.string.onboarding_info_ok, R.string.onboarding_info_close, descriptionRes = R.string.onboarding_info_description))
                    )
                    // The last step hands control back to the container, which leaves the picker
                    // for the story intro.
                    OnboardingItemAction.NavigateBack -> container.onStepsDone()
                }
            }
        }
    }

    /**
     * The when covers every ListItem with no else, so a new row type will not compile until it has
     * a layout. InfoItem shares the header layout with the step titles but gets no text from
     * bindRow.
     */
    private fun layoutOf(item: ListItem): Int = when (item) {
        is StepTitleItem, InfoItem -> R.layout.item_onboarding_header
        is SelectableItem, is LevelItem, is SpecialLevelItem -> R.layout.item_selectable
        TargetLanguageFooterItem -> R.layout.item_onboarding_cta
        DividerItem -> R.layout.item_divider
    }

    /**
     * The casts below rely on layoutOf giving these items those layouts. A title with an argument
     * is formatted with it; for example, EnglishSourceLanguageTitle fills
     * onboarding_source_language_title with the text of language_name_en. InfoItem and DividerItem
     * bind nothing.
     */
    private fun bindRow(binding: ViewDataBinding, item: Any?) {
        when (item) {
            is StepTitleItem -> (binding.root as TextView).text =
                item.argumentRes?.let { getString(item.titleRes, getString(it)) } ?: getString(item.titleRes)
            is SelectableItem -> (binding as ItemSelectableBinding).show(
                getString(item.course?.courseRes?.nameResId ?: nameOf(item.language)),
                item.descriptionResId?.let(::getString), item.state
            )
            is LevelItem -> (binding as ItemSelectableBinding).show(getString(R.string.onboarding_level, item.level.level), null, item.state)
            is SpecialLevelItem -> (binding as ItemSelectableBinding).show(getString(R.string.onboarding_level_unknown), null, item.state)
            TargetLanguageFooterItem -> (binding as ItemOnboardingCtaBinding).button.setText(R.string.onboarding_info_title)
            else -> Unit
        }
    }

    /**
     * The name comes from a TargetLanguage's name, a SourceLanguage's description or a Course's
     * name; null or any other value falls back to app_name.
     */
    private fun nameOf(language: Any?): Int = when (language) {
        is TargetLanguage -> language.nameResId
        is SourceLanguage -> language.languageRes.descriptionResId
        is Course -> language.courseRes.nameResId
        else -> R.string.app_name
    }

    /**
     * Subtitle and icon are hidden on every bind, so a reused row shows neither, whatever item it
     * showed before.
     */
    private fun ItemSelectableBinding.show(title: String, note: String?, state: ItemState) {
        this.title.text = title
        subtitle.visibility = View.GONE
        icon.visibility = View.GONE
        setInfo(note)
        setState(state)
    }

    /**
     * This is how the container builds every step, so the step argument that onCreate reads is
     * always present.
     */
    companion object {
        fun newInstance(step: OnboardingItemStep) = OnboardingItemFragment().apply {
            arguments = OnboardingItemFragmentArgs(step).toBundle()
        }
    }
}
